/*
 * Sadako is a Zombie subclass that inherits all of its behaviour. It changes only the ambient and
 * death sounds, which are taken from the mod's sound holders each time the game asks for them.
 */
package com.lorbelia.horrorvideotape.entity.custom;

import com.lorbelia.horrorvideotape.sound.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class SadakoEntity extends Zombie {

    public SadakoEntity(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.SADAKO_AMBIENT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.SADAKO_DEATH.get();
    }
}
