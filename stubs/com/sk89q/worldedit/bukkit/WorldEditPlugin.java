// WorldEdit stand-in.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldEditPlugin implements Plugin {
	public final Map<Player, Selection> selections = new HashMap<>();

	public Selection getSelection(Player player){
		return selections.get(player);
	}
}
