// WorldEdit stand-in.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {
}
