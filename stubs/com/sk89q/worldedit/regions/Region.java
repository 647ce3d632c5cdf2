// WorldEdit stand-in.
package com.sk89q.worldedit.regions;

public interface Region {
}
