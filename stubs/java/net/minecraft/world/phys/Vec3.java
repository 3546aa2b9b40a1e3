// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;
import net.minecraft.util.*;

public record Vec3(double x, double y, double z) {
	/**
	 * Two decimals with spaces; Minecraft prints full values in parentheses.
	 */
	public String toString() { return String.format("%.2f %.2f %.2f", x, y, z); }
	public static Vec3 atCenterOf(BlockPos pos) { return atLowerCornerWithOffset(pos, 0.5, 0.5, 0.5); }

	public static Vec3 atLowerCornerWithOffset(BlockPos pos, double dx, double dy, double dz) { return new Vec3(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz); }

	public Vec3 offsetRandom(RandomSource random, float factor) {
		return new Vec3(x + (random.nextFloat() - 0.5F) * factor, y + (random.nextFloat() - 0.5F) * factor,
				z + (random.nextFloat() - 0.5F) * factor);
	}
}
