/*
 * Registers one monster entity type, sadako, in the horror_video_tape namespace through a deferred
 * register, which has to be attached to the mod event bus before registry events fire for the
 * holder to resolve.
 */
package com.lorbelia.horrorvideotape.entity;

import com.lorbelia.horrorvideotape.entity.custom.SadakoEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "horror_video_tape");

    /**
     * The hitbox is 0.6 wide by 1.95 tall, and clients track the entity within 8 chunks; the
     * builder supplier runs only at registration, so SADAKO.get() cannot be used before then.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SadakoEntity>> SADAKO =
            ENTITY_TYPES.register("sadako",
                    () -> EntityType.Builder.of(SadakoEntity::new, MobCategory.MONSTER)
                            .sized(0.6F, 1.95F)
                            .ridingOffset(-0.7F)
                            .clientTrackingRange(8)
                            .build("sadako"));
}
