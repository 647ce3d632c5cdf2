// Bukkit stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * The code letter keeps its case here; Bukkit lower-cases it.
	 */
	public static String translateAlternateColorCodes(char sign, String text){
		return text.replaceAll("\\Q" + sign + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
