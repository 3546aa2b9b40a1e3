/*
 * Registers the old TV block entity type under the name old_tv.
 */
package com.lorbelia.horrorvideotape.block.custom;

import com.lorbelia.horrorvideotape.HorrorVideoTape;
import com.lorbelia.horrorvideotape.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, HorrorVideoTape.MODID);

    /**
     * Binds OldTvBlockEntity's constructor to the OLD_TV block only; the block is read inside the
     * supplier, after blocks exist, and null means no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OldTvBlockEntity>> OLD_TV =
            BLOCK_ENTITY_TYPES.register("old_tv", () ->
                    BlockEntityType.Builder.of(OldTvBlockEntity::new,
                            ModBlocks.OLD_TV.get()).build(null));
}
