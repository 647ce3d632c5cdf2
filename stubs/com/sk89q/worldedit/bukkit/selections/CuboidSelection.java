// WorldEdit stand-in; also its own region selector and region.
package com.sk89q.worldedit.bukkit.selections;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.regions.Region;

import org.bukkit.*;

public class CuboidSelection implements Selection, Region {
	final Location min, max;

	public CuboidSelection(World world, Location a, Location b){
		min = new Location(world, Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z));
		max = new Location(world, Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
	}

	public Location getMinimumPoint(){
		return min;
	}

	public Location getMaximumPoint(){
		return max;
	}

	/**
	 * Returns itself, not a separate WorldEdit RegionSelector.
	 */
	public CuboidSelection getRegionSelector(){
		return this;
	}

	public Region getRegion() throws IncompleteRegionException{
		return this;
	}
}
