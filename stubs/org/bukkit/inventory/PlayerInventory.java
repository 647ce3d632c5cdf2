// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	final ItemStack[] items = new ItemStack[36];

	public ItemStack[] getContents(){
		return items;
	}

	public boolean contains(ItemStack item){
		return Arrays.asList(items).contains(item);
	}

	public void addItem(ItemStack item){
		// Fills the first empty slot whole, without Bukkit's merging or stack limit.
		items[Arrays.asList(items).indexOf(null)] = new ItemStack(item.type, item.amount, item.durability);
	}

	public void removeItem(ItemStack item){
		for(int i = 0, left = item.amount; i < items.length; i++){
			if(items[i] != null && items[i].type == item.type && items[i].durability == item.durability){
				int taken = Math.min(left, items[i].amount);
				left -= taken;
				if((items[i].amount -= taken) == 0){
					items[i] = null;
				}
			}
		}
	}
}
