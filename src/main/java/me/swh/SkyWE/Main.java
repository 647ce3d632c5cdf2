/*
 * Lets a player fill a WorldEdit selection on their own ASkyBlock island with the block held in
 * hand, paying with matching items and optionally with Vault money. onEnable writes the default
 * config and stores the Vault economy in the static econ field, which the set command later reads.
 * The set command checks permission, island presence, the held item and every point of the
 * selection. It then schedules one delayed task per point that places a block and takes one item,
 * and a final task that charges for placed blocks and runs configured commands.
 */
package me.swh.SkyWE;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitUtil;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Vault economy provider, filled by setupEconomy during onEnable; it stays null when Vault or
     * an economy registration is absent.
     */
    private static Economy econ = null;
	@Override
	public void onEnable() {
		// Copies the bundled defaults into the loaded config and saves it, so the messages and
		// values paths read below exist.
		getConfig().options().copyDefaults(true);
		saveConfig();
        if(!setupEconomy()){
            Bukkit.getLogger().severe("Vault not found! You may have errors using economy features.");
        }
        else{
            Bukkit.getLogger().info("[SwhSkyWE] Hooked into Vault");
        }
		Bukkit.getServer().getLogger().info("SwhSkyWE // Author: plugin-dev#0000 // Enabled!");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("SwhSkyWE // Author: plugin-dev#0000 // Disabled!");
	}

    /**
     * Returns true only when a plugin named Vault is loaded, an Economy service is registered and
     * its provider is non-null; on success econ holds that provider.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	/**
	 * Returns the loaded WorldEdit plugin, or null when no plugin of that name is present or it is
	 * not a WorldEditPlugin.
	 */
	public WorldEditPlugin getWorldEdit(){
		Plugin we = Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
		if(we instanceof WorldEditPlugin)
			return (WorldEditPlugin)we;
		else
			return null;
	}
	
	/**
	 * Reads a config string and turns & colour codes into chat colours, so "&aDone" is shown as
	 * green "Done".
	 */
	public String handleText(String configPath){
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString(configPath));
	}
	
    /**
     * Sums stack sizes across the inventory contents for stacks with the same material and
     * durability as the given item; the given stack's own amount plays no part. Stacks of 64 and
     * 10 matching stone give 74.
     */
    public static int getAmount(Player player, ItemStack handItem){
        PlayerInventory inventory = player.getInventory();
        ItemStack[] items = inventory.getContents();
        int has = 0;
        for(ItemStack item : items) {
            if(item != null && item.getType() == handItem.getType() && item.getDurability() == handItem.getDurability() && item.getAmount() > 0) {
                has += item.getAmount();
            }
        }
        return has;
    }
    
	/**
	 * Every path returns true, so Bukkit never answers with the command's usage text.
	 */
	public boolean onCommand(final CommandSender sender, Command cmd, String commandLabel, final String[] args) {
		// Non-player senders are turned away before the cast to Player below.
		if(!(sender instanceof Player)){
			sender.sendMessage(handleText("prefix") + handleText("messages.OnlyPlayers"));
			return true;
		}
		final Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("skywe")){
			// With no arguments, a player holding skywe.use gets a title line and then each line
			// of the help list from config.
			if(args.length == 0) {
				if(p.hasPermission("skywe.use")){
					List<String> helpList = getConfig().getStringList("help");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bSwhSkyWE - plugin-dev#0000"));
					for(String line : helpList){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
					}
					return true;
				}
				else{
					p.sendMessage(handleText("prefix") + handleText("messages.NotEnoughPermissions"));
					return true;
				}
			}
			// Subcommands other than these three leave the switch and end at the final return true
			// without a reply.
			switch(args[0]){
			case "wand":
				if(p.hasPermission("skywe.use")){
					ItemStack wand = new ItemStack(Material.WOOD_AXE, 1);
					// The check uses a one-axe stack, so the HaveWand reply depends on how
					// contains matches that stack against the inventory.
					if(p.getInventory().contains(wand)){
						p.sendMessage(handleText("prefix") + handleText("messages.HaveWand"));
						return true;
					}
					p.getInventory().addItem(wand);
					p.sendMessage(handleText("prefix") + handleText("messages.WandGiven"));
					return true;
				}
				else{
					p.sendMessage(handleText("prefix") + handleText("messages.NotEnoughPermissions"));
					return true;
				}
			case "set":
				if(p.hasPermission("skywe.use")){
					if(ASkyBlockAPI.getInstance().playerIsOnIsland(p)){
						// Rejects held items that are not blocks
						try{
							// A held material that is not a block, or any exception raised while
							// checking, ends in the NaB reply.
							if(!p.getItemInHand().getType().isBlock()){
								throw new Exception();
							}
						}
						catch(Exception e){
							p.sendMessage(handleText("prefix") + handleText("messages.NaB"));
							return true;
						}
						final ItemStack item = p.getItemInHand();
					    Selection selection = getWorldEdit().getSelection(p);
					    if (selection == null) {                
					    	p.sendMessage(handleText("prefix") + handleText("messages.NoAreaSelected"));                
					    	return true;           
					    }
					    // Every integer point between the two corners, inclusive at both ends, is
					    // listed, so a 3 by 2 by 4 selection yields 24 points.
					    Location min = selection.getMinimumPoint();
					    Location max = selection.getMaximumPoint();
					    List<Vector> points = new ArrayList<Vector>();
					    for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
					        for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
					            for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
					                points.add(new Vector(x, y, z));
					            }
					        }
					    }
					    // One point off the player's island aborts the whole command before money
					    // or items are checked.
					    for(Vector point : points){
							Location testLoc = new Location(p.getWorld(), point.getX(), point.getY(), point.getZ());
							if(!ASkyBlockAPI.getInstance().locationIsOnIsland(p, testLoc)) {
								p.sendMessage(handleText("prefix") + handleText("messages.PointNotInIsland"));
					            return true;
							}
					    }
					    // Rebuilds a cuboid from the corners; an incomplete region is reported as
					    // no area selected.
					    CuboidSelection sel = new CuboidSelection(p.getWorld(), min, max);
					    try {
							sel.getRegionSelector().getRegion();
						} catch (IncompleteRegionException e1) {
							p.sendMessage(handleText("prefix") + handleText("messages.NoAreaSelected"));                
					    	return true;  
						}
					    LocalWorld lw = BukkitUtil.getLocalWorld(p.getWorld());
					    // Edit session in the player's world, capped at values.max_blocks; going
					    // past the cap makes setBlock throw MaxChangedBlocksException.
					    final EditSession es = WorldEdit.getInstance().getEditSessionFactory().getEditSession(lw, getConfig().getInt("values.max_blocks"));
					    // Type and data of the placed block come from the held item's id and
					    // durability.
					    final BaseBlock bb = new BaseBlock(item.getTypeId(), item.getDurability());
					    // Delay multiplier for the scheduled tasks; starting at 1 makes even the
					    // first block wait one delay step.
					    int count = 1;
					    // Price uses the full point count, so 24 points at 5 per block need a
					    // balance of at least 120.
					    if(getConfig().getBoolean("values.use_vault") && (points.size() * getConfig().getInt("values.price_per_block")) > econ.getBalance(p)) {
					    	p.sendMessage(handleText("prefix") + handleText("messages.NotEnoughMoney").replace("<money>", Integer.toString(points.size() * getConfig().getInt("values.price_per_block"))));
					    	return true;
					    }
					    // All needed items must be in the inventory before anything is scheduled.
					    if(getAmount(p, item) < points.size()) {
					    	p.sendMessage(handleText("prefix") + handleText("messages.NotEnoughBlocks"));
					    	return true;
					    }
					    // One-item stack of the held type and durability, used both to test for
					    // remaining items and to remove exactly one per placement.
					    final ItemStack taken = new ItemStack(item.getType(), 1, item.getDurability());
					    final List<Vector> placed = new ArrayList<Vector>();
					    // Places one block per delay step, taking one item from the player each time
					    for(final Vector point : points){
					        // Task k runs k times values.delay ticks after the command; with delay
					        // 2 the third point is placed at tick 6.
					        Bukkit.getScheduler().runTaskLater(this, new Runnable(){
					            public void run(){
									try {
										// If the player has run out of matching items, this point
										// is skipped without placing.
										if(getAmount(p, taken) == 0){
											return;
										}
										es.setBlock(point, bb);
										p.getInventory().removeItem(taken);
										// Only points actually placed are recorded, so the later
										// charge and %blocks% count follow real placements.
										placed.add(point);
									} catch (MaxChangedBlocksException e) {
										p.sendMessage(handleText("prefix") + handleText("messages.ReachedLimit"));
									}
					            }
					        }, count * getConfig().getInt("values.delay"));
					        ++count;
					    }
					    // The closing task uses the count left after the loop, one step past the
					    // last block, so with 24 points and delay 2 it runs at tick 50, after all
					    // placement tasks.
					    Bukkit.getScheduler().runTaskLater(this, new Runnable(){
					    	@Override
							public void run(){
					    		p.sendMessage(handleText("prefix") + handleText("messages.End"));
					    		if(getConfig().getBoolean("values.use_vault")){
					    			// Charges only for placed blocks; 20 placed at 5 each
					    			// withdraws 100.
					    			int price = placed.size() * getConfig().getInt("values.price_per_block");
					    			econ.withdrawPlayer(p, price);
					    			p.sendMessage(handleText("prefix") + handleText("messages.MoneyWithdrawn").replace("<money>", Integer.toString(price)));
					    		}
					    		if(getConfig().getBoolean("values.use_commands") && !(getConfig().getStringList("values.commands").isEmpty())){
					    			List<String> commands = getConfig().getStringList("values.commands");
					    			for(String command : commands){
					    				// Entries starting with msg= go to the player as coloured
					    				// chat with that prefix removed; others run as console
					    				// commands, and both get %player% and %blocks% replaced.
					    				if(command.startsWith("msg=")){
					    					p.sendMessage(ChatColor.translateAlternateColorCodes('&', command.replace("msg=", "").replace("%player%", p.getName()).replace("%blocks%", Integer.toString(placed.size()))));
					    				}
					    				else
					    					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()).replace("%blocks%", Integer.toString(placed.size())));
					    			}
					    		}
					    	}
					    }, count * getConfig().getInt("values.delay"));
					    return true;
					}
					else{
						p.sendMessage(handleText("prefix") + handleText("messages.NotInIsland"));
						return true;
					}
				}
				else{
					p.sendMessage(handleText("prefix") + handleText("messages.NotEnoughPermissions"));
					return true;
				}
			case "reload":
				// After reloadConfig rereads the file, later handleText and getConfig calls see
				// the new values.
				if(p.hasPermission("skywe.reload")){
					try{
						reloadConfig();
						p.sendMessage(handleText("prefix") + handleText("messages.ReloadSuccess"));
						return true;
					}
					catch(Exception e){
						e.printStackTrace();
						p.sendMessage(handleText("prefix") + handleText("messages.ReloadFail"));
						return true;
					}
				}
				else{
					p.sendMessage(handleText("prefix") + handleText("messages.NotEnoughPermissions"));
					return true;
				}
			}
		}
		return true;
	}
}
