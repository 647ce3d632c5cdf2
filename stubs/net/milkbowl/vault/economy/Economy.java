// Vault stand-in.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Economy implements Plugin {
	public final Map<Player, Double> balances = new HashMap<>();

	public double getBalance(Player player){
		return balances.getOrDefault(player, 0.0);
	}

	/**
	 * Returns nothing, unlike Vault's EconomyResponse.
	 */
	public void withdrawPlayer(Player player, double amount){
		balances.put(player, getBalance(player) - amount);
	}
}
