// Bukkit stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	final String name;
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/**
	 * Ignores Bukkit's defaults; only added nodes count.
	 */
	public boolean hasPermission(String node){
		return permissions.contains(node);
	}

	public void sendMessage(String message){
		System.out.println(message);
	}
}
