// ASkyBlock stand-in.
package com.wasteofplastic.askyblock;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ASkyBlockAPI {
	static final ASkyBlockAPI instance = new ASkyBlockAPI();
	public final Map<Player, Location> islands = new HashMap<>();

	public static ASkyBlockAPI getInstance(){
		return instance;
	}

	public boolean playerIsOnIsland(Player player){
		return locationIsOnIsland(player, player.location);
	}

	public boolean locationIsOnIsland(Player player, Location location){
		Location centre = islands.get(player);
		// Island reach here is fixed: 50 blocks in x and z.
		return centre != null && Math.abs(location.x - centre.x) <= 50 && Math.abs(location.z - centre.z) <= 50;
	}
}
