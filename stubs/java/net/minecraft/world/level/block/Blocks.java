// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Blocks {
	public static final Block AIR = new Block(null);

	static { BuiltInRegistries.BLOCK.register(ResourceLocation.parse("air"), AIR); }
}
