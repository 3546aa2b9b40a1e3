// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
	public void putString(String key, String value) { put(key, value); }
	public void putInt(String key, int value) { put(key, value); }
	public void putLong(String key, long value) { put(key, value); }
	public void putBoolean(String key, boolean value) { put(key, value); }
	/**
	 * Only type 10 is checked; any other type matches any present key, unlike Minecraft.
	 */
	public boolean contains(String key, int type) { return type == 10 ? get(key) instanceof CompoundTag : containsKey(key); }
	public String getString(String key) { return (String) getOrDefault(key, ""); }
	public int getInt(String key) { return (int) getOrDefault(key, 0); }
	public long getLong(String key) { return (long) getOrDefault(key, 0L); }
	public boolean getBoolean(String key) { return (boolean) getOrDefault(key, false); }
	public CompoundTag getCompound(String key) { return (CompoundTag) getOrDefault(key, new CompoundTag()); }
}
