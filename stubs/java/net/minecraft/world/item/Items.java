// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	public static final Item EGG = register("egg", new Item.Properties());
	/**
	 * Sets only the song; Minecraft's disc also stacks to one and is rare.
	 */
	public static final Item MUSIC_DISC_13 = register("music_disc_13", new Item.Properties().component(
			DataComponents.JUKEBOX_PLAYABLE, ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.parse("13"))));

	private static Item register(String name, Item.Properties properties) {
		Item item = new Item(properties);
		BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), item);
		return item;
	}
}
