// Minecraft server stand-in and its console start.
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final Map<Object, Object> registered = new HashMap<>();
	static final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();

	public Logger getLogger(){
		return Logger.getLogger("Minecraft");
	}

	public Server getPluginManager(){
		return this;
	}

	public Plugin getPlugin(String name){
		return (Plugin) registered.get(name);
	}

	public Server getServicesManager(){
		return this;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service){
		return (RegisteredServiceProvider<T>) registered.get(service);
	}

	/**
	 * There is no clock: the delay only orders tasks, and all of them run after the current input
	 * line.
	 */
	public void runTaskLater(Plugin plugin, Runnable task, long delay){
		tasks.computeIfAbsent(delay, key -> new ArrayList<>()).add(task);
	}

	static Location location(World world, String[] words, int i){
		return new Location(world, Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2]));
	}

	/**
	 * Unlike Bukkit's Server, reads a script from standard input. Island, pos, give, money and
	 * perm set up Steve; other lines are commands, from Steve when slash-led, else from the
	 * console. Afterwards every placed block and the balance are printed.
	 */
	public static void main(String[] args) throws Exception{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.folder = new File("plugins", (String) description.get("name"));
		WorldEditPlugin worldEdit = new WorldEditPlugin();
		Economy economy = new Economy();
		registered.put("WorldEdit", worldEdit);
		registered.put("Vault", economy);
		registered.put(Economy.class, new RegisteredServiceProvider<>(economy));
		plugin.onEnable();
		World world = new World();
		Player steve = new Player("Steve", world);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			String[] words = line.split(" ");
			switch(words[0]){
			case "island":
				ASkyBlockAPI.getInstance().islands.put(steve, steve.location = location(world, words, 1));
				break;
			case "pos":
				worldEdit.selections.put(steve, new CuboidSelection(world, location(world, words, 1), location(world, words, 4)));
				break;
			case "give":
				steve.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2]), Short.parseShort(words[3])));
				break;
			case "money":
				economy.balances.put(steve, Double.parseDouble(words[1]));
				break;
			case "perm":
				steve.permissions.add(words[1]);
				break;
			default:
				String label = words[0].replace("/", "");
				plugin.onCommand(line.startsWith("/") ? steve : Bukkit.getConsoleSender(), new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
			}
			while(!tasks.isEmpty()){
				tasks.pollFirstEntry().getValue().forEach(Runnable::run);
			}
		}
		world.blocks.forEach((block, id) -> System.out.println(block + "=" + id));
		System.out.println("Balance: " + economy.getBalance(steve));
		plugin.onDisable();
	}
}
