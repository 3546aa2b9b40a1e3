// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Mob extends Entity {
	AttributeSupplier attributes;
	int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		attributes = Objects.requireNonNull(AttributeSupplier.DEFAULTS.get(type), "No attributes for " + type);
	}

	public double getAttributeValue(Attributes attribute) { return attributes.getValue(attribute); }
	protected SoundEvent getAmbientSound() { return null; }
	protected SoundEvent getDeathSound() { return null; }
	/**
	 * Only plays the death sound; Minecraft's kill also damages and removes the mob.
	 */
	public void kill() { playSound(getDeathSound()); }

	public void tick() {
		if (level.random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -80;
			playSound(getAmbientSound());
		}
	}
}
