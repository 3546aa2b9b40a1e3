// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.client.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
	EntityType<?> type;
	protected Level level;
	Vec3 position = new Vec3(0, 0, 0);

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() { return type; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 position() { return position; }
	public void tick() {}

	public double distanceToSqr(Vec3 vec) {
		return Math.pow(position.x() - vec.x(), 2) + Math.pow(position.y() - vec.y(), 2) + Math.pow(position.z() - vec.z(), 2);
	}

	/**
	 * Plays via the client sound manager as HOSTILE; Minecraft plays through the level with the
	 * entity's source.
	 */
	public void playSound(SoundEvent sound) {
		if (sound != null) {
			Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation(), SoundSource.HOSTILE, 1, 1,
					level.random, false, 0, SoundInstance.Attenuation.LINEAR, position.x(), position.y(), position.z(), false));
		}
	}
}
