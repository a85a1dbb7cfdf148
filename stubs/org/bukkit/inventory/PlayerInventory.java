//Stand-In For The Bukkit API: A Player's Hand
package org.bukkit.inventory;

public class PlayerInventory {

	private ItemStack itemInHand;

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
