// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
	/**
	 * Only the four horizontal sides, unlike Minecraft, which also has DOWN and UP.
	 */
	NORTH, SOUTH, WEST, EAST;
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public String toString() { return name().toLowerCase(); }
}
