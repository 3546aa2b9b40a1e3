// Stand-in for Minecraft.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

	public BlockPos relative(Direction side) {
		return new BlockPos(getX + (side == Direction.EAST ? 1 : side == Direction.WEST ? -1 : 0), getY,
				getZ + (side == Direction.SOUTH ? 1 : side == Direction.NORTH ? -1 : 0));
	}

	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
