// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	final World world;
	final PlayerInventory inventory = new PlayerInventory();
	public Location location;

	public Player(String name, World world){
		super(name);
		this.world = world;
	}

	public World getWorld(){
		return world;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	/**
	 * Always slot 0, not the selected hotbar slot.
	 */
	public ItemStack getItemInHand(){
		return inventory.getContents()[0];
	}
}
