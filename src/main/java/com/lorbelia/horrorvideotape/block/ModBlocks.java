/*
 * Holds the mod's deferred block register, keyed by the mod id, and the holder for the TV block.
 * The holder resolves only after the register has been added to the mod event bus and has run
 * there.
 */
package com.lorbelia.horrorvideotape.block;

import com.lorbelia.horrorvideotape.HorrorVideoTape;
import com.lorbelia.horrorvideotape.block.custom.OldTvBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(HorrorVideoTape.MODID);

    /**
     * noOcclusion keeps the faces of neighbouring blocks drawn against the TV.
     */
    public static final DeferredHolder<Block, OldTvBlock> OLD_TV = BLOCKS.register("old_tv",
            () -> new OldTvBlock(BlockBehaviour.Properties.of().noOcclusion()));
}
