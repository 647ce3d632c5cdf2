// WorldEdit stand-in.
package com.sk89q.worldedit.blocks;

public class BaseBlock {
	public final int id, data;

	public BaseBlock(int id, int data){
		this.id = id;
		this.data = data;
	}
}
