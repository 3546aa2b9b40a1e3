// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.function.*;

import net.minecraft.*;

public class Component {
	String key;
	Style style = new Style(null, null);
	private Component(String key) { this.key = key; }
	public static Component translatable(String key) { return new Component(key); }
	public Style getStyle() { return style; }
	/**
	 * Returns the raw key; Minecraft gives the translated text.
	 */
	public String getString() { return key; }
	public Component withStyle(UnaryOperator<Style> styleUpdater) { style = styleUpdater.apply(style); return this; }

	public record Style(ChatFormatting color, Boolean italic) {
		public Style withColor(ChatFormatting color) { return new Style(color, italic); }
		public Style withItalic(Boolean italic) { return new Style(color, italic); }
	}
}
