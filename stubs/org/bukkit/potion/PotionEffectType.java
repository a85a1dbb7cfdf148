//Stand-In For The Bukkit API: Potion Effect Types
package org.bukkit.potion;

/**
 * An Enum Here; In Bukkit It Is A Class
 */
public enum PotionEffectType {
	SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HARM, JUMP, CONFUSION, HUNGER
}
