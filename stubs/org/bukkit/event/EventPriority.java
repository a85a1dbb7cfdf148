//Stand-In For The Bukkit API: Event Priorities
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Only NORMAL; Bukkit Has Six Priorities
	 */
	NORMAL
}
