// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public interface SoundInstance {
	ResourceLocation getLocation();
	SoundSource getSource();
	float getVolume();
	double getX();
	double getY();
	double getZ();
	default boolean canStartSilent() { return false; }
	enum Attenuation { NONE, LINEAR }
}
