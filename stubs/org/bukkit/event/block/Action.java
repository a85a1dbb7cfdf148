//Stand-In For The Bukkit API: Click Actions
package org.bukkit.event.block;

public enum Action {
	/**
	 * Bukkit Also Has Air Clicks And PHYSICAL
	 */
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
