// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public class SimpleSoundInstance implements SoundInstance {
	ResourceLocation location;
	SoundSource source;
	protected float volume;
	double x;
	double y;
	double z;

	/**
	 * Pitch, random, looping, delay, attenuation and relative are all dropped here, while
	 * Minecraft's instance keeps them.
	 */
	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
							   boolean looping, int delay, Attenuation attenuation, double x, double y, double z, boolean relative) {
		this.location = location;
		this.source = source;
		this.volume = volume;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public ResourceLocation getLocation() { return location; }
	public SoundSource getSource() { return source; }
	public float getVolume() { return volume; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
}
