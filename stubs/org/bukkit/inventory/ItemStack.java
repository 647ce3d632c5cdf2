// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;
	final short durability;
	int amount;

	public ItemStack(Material type, int amount){
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability){
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public short getDurability(){
		return durability;
	}

	public int getTypeId(){
		return type.id;
	}

	public boolean equals(Object item){
		return item instanceof ItemStack && type == ((ItemStack) item).type && durability == ((ItemStack) item).durability && amount == ((ItemStack) item).amount;
	}
}
