// WorldEdit stand-in.
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;

public class EditSession {
	final LocalWorld world;
	final int maxBlocks;
	int changed;

	EditSession(LocalWorld world, int maxBlocks){
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	public void setBlock(Vector point, BaseBlock block) throws MaxChangedBlocksException{
		// Unlike WorldEdit, a limit of -1 refuses every block here.
		if(changed >= maxBlocks){
			throw new MaxChangedBlocksException();
		}
		world.world.blocks.put(point.x + "," + point.y + "," + point.z, block.id + ":" + block.data);
		changed++;
	}
}
