// WorldEdit stand-in.
package com.sk89q.worldedit;

import org.bukkit.World;

public class LocalWorld {
	final World world;

	public LocalWorld(World world){
		this.world = world;
	}
}
