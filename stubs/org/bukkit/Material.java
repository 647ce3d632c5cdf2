// Bukkit stand-in.
package org.bukkit;

public enum Material {
	STONE(1), DIRT(3), WOOD_AXE(271);

	public final int id;

	Material(int id){
		this.id = id;
	}

	public boolean isBlock(){
		return id < 256;
	}
}
