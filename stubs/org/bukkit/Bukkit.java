// Bukkit stand-in.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public class Bukkit {
	static final Server server = new Server();

	public static Server getServer(){
		return server;
	}

	public static Server getScheduler(){
		return server;
	}

	public static Logger getLogger(){
		return server.getLogger();
	}

	public static CommandSender getConsoleSender(){
		return new CommandSender("CONSOLE");
	}

	/**
	 * Only logs the command; Bukkit runs it.
	 */
	public static void dispatchCommand(CommandSender sender, String command){
		getLogger().info(sender.getName() + ": /" + command);
	}
}
