//Stand-In For The Bukkit API: Game Modes
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit Also Has ADVENTURE And SPECTATOR
	 */
	SURVIVAL, CREATIVE
}
