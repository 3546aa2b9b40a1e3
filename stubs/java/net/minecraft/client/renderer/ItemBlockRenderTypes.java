// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ItemBlockRenderTypes {
	static final Map<Block, RenderType> TYPES = new HashMap<>();
	public static void setRenderLayer(Block block, RenderType type) { TYPES.put(block, type); }
	/**
	 * A block with no layer set gives null here, where Minecraft gives solid.
	 */
	public static RenderType getChunkRenderType(BlockState state) { return TYPES.get(state.getBlock()); }
}
