//Stand-In For The Bukkit API: A Stack Of Items
package org.bukkit.inventory;

public class ItemStack {

	private final int typeId;
	private int amount;

	public ItemStack(int typeId, int amount) {
		this.typeId = typeId;
		this.amount = amount;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		// Bukkit Prints A Longer Form
		return typeId + "x" + amount;
	}
}
