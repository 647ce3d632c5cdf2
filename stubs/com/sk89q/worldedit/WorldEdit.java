// WorldEdit stand-in.
package com.sk89q.worldedit;

public class WorldEdit {
	static final WorldEdit instance = new WorldEdit();

	public static WorldEdit getInstance(){
		return instance;
	}

	public WorldEdit getEditSessionFactory(){
		return this;
	}

	public EditSession getEditSession(LocalWorld world, int maxBlocks){
		return new EditSession(world, maxBlocks);
	}
}
