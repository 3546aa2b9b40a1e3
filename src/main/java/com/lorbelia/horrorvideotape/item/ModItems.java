/*
 * Registers the mod's items: a block item for the old TV block, three rare video tapes that each
 * stack to one, and a spawn egg for the Sadako entity. It also declares resource keys for three
 * jukebox songs whose paths match the tape names. Each tape carries a single gray, non-italic lore
 * line translated from its matching jukebox_song key, so its tooltip shows the song's name.
 */
package com.lorbelia.horrorvideotape.item;

import com.lorbelia.horrorvideotape.block.ModBlocks;
import com.lorbelia.horrorvideotape.entity.ModEntities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("horror_video_tape");

    // Jukebox song resource keys
    public static final ResourceKey<JukeboxSong> WHITE_VIDEO_TAPE_SONG = ResourceKey.create(
            Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("horror_video_tape", "white_video_tape"));

    /**
     * A key only names an entry in the jukebox song registry; resolving it needs a song registered
     * or defined under the same namespace and path.
     */
    public static final ResourceKey<JukeboxSong> BLACK_WHITE_VIDEO_TAPE_SONG = ResourceKey.create(
            Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("horror_video_tape", "black_white_video_tape"));

    public static final ResourceKey<JukeboxSong> BLACK_VIDEO_TAPE_SONG = ResourceKey.create(
            Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("horror_video_tape", "black_video_tape"));

    /**
     * ModBlocks.OLD_TV is resolved lazily when items register, and blocks register before items,
     * so the block is already bound by then; default item properties apply.
     */
    public static final DeferredItem<BlockItem> OLD_TV = ITEMS.registerSimpleBlockItem("old_tv", ModBlocks.OLD_TV);

    /**
     * Lore text renders italic by default, so withItalic(false) is needed for a plain gray line;
     * each list is built once at class load.
     */
    private static final List<Component> WHITE_TAPE_LORE = List.of(
            Component.translatable("jukebox_song.horror_video_tape.white_video_tape")
                    .withStyle(s -> s.withColor(ChatFormatting.GRAY).withItalic(false)));

    private static final List<Component> BLACK_WHITE_TAPE_LORE = List.of(
            Component.translatable("jukebox_song.horror_video_tape.black_white_video_tape")
                    .withStyle(s -> s.withColor(ChatFormatting.GRAY).withItalic(false)));

    private static final List<Component> BLACK_TAPE_LORE = List.of(
            Component.translatable("jukebox_song.horror_video_tape.black_video_tape")
                    .withStyle(s -> s.withColor(ChatFormatting.GRAY).withItalic(false)));

    /**
     * stacksTo(1) keeps each tape in its own slot, and Rarity.RARE colors the item name; the lore
     * component set here becomes the default for every stack of this item.
     */
    public static final DeferredItem<Item> WHITE_VIDEO_TAPE = ITEMS.register("white_video_tape",
            () -> new Item(new Item.Properties()
                    .rarity(Rarity.RARE)
                    .stacksTo(1)
                    .component(DataComponents.LORE, new ItemLore(WHITE_TAPE_LORE))));

    public static final DeferredItem<Item> BLACK_WHITE_VIDEO_TAPE = ITEMS.register("black_white_video_tape",
            () -> new Item(new Item.Properties()
                    .rarity(Rarity.RARE)
                    .stacksTo(1)
                    .component(DataComponents.LORE, new ItemLore(BLACK_WHITE_TAPE_LORE))));

    public static final DeferredItem<Item> BLACK_VIDEO_TAPE = ITEMS.register("black_video_tape",
            () -> new Item(new Item.Properties()
                    .rarity(Rarity.RARE)
                    .stacksTo(1)
                    .component(DataComponents.LORE, new ItemLore(BLACK_TAPE_LORE))));

    /**
     * The colors are RGB values, 0xC6DAD5 for the egg base and 0x5C7D74 for its spots; the egg
     * takes the entity holder, not the built type, so the item can be constructed before the
     * entity type is resolved.
     */
    public static final DeferredItem<DeferredSpawnEggItem> SADAKO_SPAWN_EGG = ITEMS.register(
            "sadako_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.SADAKO, 0xC6DAD5, 0x5C7D74, new Item.Properties()));
}
