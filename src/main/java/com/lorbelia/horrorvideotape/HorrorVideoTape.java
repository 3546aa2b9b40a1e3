/*
 * Sets up the mod when the loader constructs it. The constructor attaches each deferred register
 * (blocks, items, block entities, entities, sounds and the creative tab) to the mod event bus, so
 * their entries are created when registration fires. It then adds listeners that give the Sadako
 * entity its attributes and set the TV block's client render layer. The creative tab shows the TV
 * block, three tapes and the spawn egg, with the TV as its icon.
 */
package com.lorbelia.horrorvideotape;

import com.lorbelia.horrorvideotape.block.ModBlocks;
import com.lorbelia.horrorvideotape.block.custom.ModBlockEntities;
import com.lorbelia.horrorvideotape.entity.ModEntities;
import com.lorbelia.horrorvideotape.item.ModItems;
import com.lorbelia.horrorvideotape.sound.ModSounds;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(HorrorVideoTape.MODID)
public class HorrorVideoTape {

    /**
     * Namespace for every register here; the client sound handler also checks sound locations
     * against it.
     */
    public static final String MODID = "horror_video_tape";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    public static final Supplier<CreativeModeTab> HVT_TAB = CREATIVE_MODE_TABS.register("hvt_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.horror_video_tape"))
                    .icon(() -> new ItemStack(ModBlocks.OLD_TV.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.OLD_TV.get());
                        output.accept(ModItems.WHITE_VIDEO_TAPE.get());
                        output.accept(ModItems.BLACK_VIDEO_TAPE.get());
                        output.accept(ModItems.BLACK_WHITE_VIDEO_TAPE.get());

                        output.accept(ModItems.SADAKO_SPAWN_EGG.get());
                    }).build());

    public HorrorVideoTape(IEventBus modEventBus, ModContainer modContainer) {

        // Each register must be attached here, before registration events fire; a register left
        // out would never create its entries, and its holders' get() would fail.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::clientSetup);

        LOGGER.info("Horror Video Tape mod loaded!");
    }

    /**
     * Starts from the zombie attribute set and replaces its values, e.g. health 100 and attack 40,
     * with the reinforcement chance set to 0.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.SADAKO.get(), Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.ATTACK_DAMAGE, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.27D)
                .add(Attributes.ARMOR, 4.0D)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE, 0.0D)
                .build());
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the call to the main thread after parallel setup; cutout-mipped
        // rendering drops fully transparent texels of the TV model.
        event.enqueueWork(() -> ItemBlockRenderTypes.setRenderLayer(ModBlocks.OLD_TV.get(), RenderType.cutoutMipped()));
    }
}
