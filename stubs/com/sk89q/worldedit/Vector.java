// WorldEdit stand-in.
package com.sk89q.worldedit;

public class Vector {
	final int x, y, z;

	public Vector(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX(){
		return x;
	}

	public int getY(){
		return y;
	}

	public int getZ(){
		return z;
	}
}
