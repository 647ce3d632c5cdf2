// Bukkit stand-in; a plug-in is also its own config.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	public File folder;
	Object config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		return false;
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public JavaPlugin getConfig(){
		if(config == null){
			reloadConfig();
		}
		return this;
	}

	public JavaPlugin options(){
		return this;
	}

	public void copyDefaults(boolean copy){
	}

	/**
	 * Only copies the bundled config.yml when the file is missing; Bukkit's saveConfig writes the
	 * loaded values.
	 */
	public void saveConfig(){
		File file = new File(folder, "config.yml");
		try{
			if(!file.exists()){
				folder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		}
		catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig(){
		saveConfig();
		try(InputStream in = new FileInputStream(new File(folder, "config.yml"))){
			// Malformed YAML throws here, where Bukkit logs it and keeps an empty config.
			config = new Yaml().load(in);
		}
		catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	Object get(String path){
		Object value = config;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path){
		return Objects.toString(get(path), null);
	}

	public List<String> getStringList(String path){
		Object value = get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<String>();
	}

	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
}
