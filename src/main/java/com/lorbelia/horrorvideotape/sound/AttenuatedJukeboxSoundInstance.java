package com.lorbelia.horrorvideotape.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/**
 * Custom client-side sound that scales linearly with distance from the source block.
 * Ignores vanilla distance attenuation and manually adjusts volume each tick.
 */
public class AttenuatedJukeboxSoundInstance extends SimpleSoundInstance implements TickableSoundInstance {

    /** Maximum distance in blocks at which the sound is still audible. */
    private static final float MAX_DISTANCE = 32.0f;

    /**
     * Kept so each tick can recompute the listener's distance from the block centre.
     */
    private final BlockPos sourcePos;
    private boolean stopped;

    public AttenuatedJukeboxSoundInstance(SoundEvent soundEvent, BlockPos pos) {
        // Attenuation NONE stops the engine from scaling by distance, since the volume is set by
        // hand. The position is the block centre.
        super(soundEvent.getLocation(), SoundSource.RECORDS, 1.0f, 1.0f,
                RandomSource.create(), false, 0, SoundInstance.Attenuation.NONE,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, false);
        this.sourcePos = pos;
        // If no player exists yet, this keeps the 1.0 set by super.
        this.volume = updateVolume();
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Once set, isStopped reports true and the sound manager drops this instance.
     */
    public void markStopped() {
        this.stopped = true;
    }

    /**
     * Lets playback start at volume 0, so a listener beyond 32 blocks hears it fade in on
     * approach.
     */
    @Override
    public boolean canStartSilent() {
        return true;
    }

    @Override
    public void tick() {
        this.volume = updateVolume();
    }

    /**
     * Compute volume linearly based on distance from the local player to the source.
     * At the source position: volume = 1.0. At {@link #MAX_DISTANCE}: volume = 0.0.
     */
    private float updateVolume() {
        Minecraft mc = Minecraft.getInstance();
        // With no player there is no distance, so the last volume stays.
        if (mc.player == null) {
            return this.volume;
        }
        double distSqr = mc.player.distanceToSqr(Vec3.atCenterOf(sourcePos));
        double dist = Math.sqrt(distSqr);
        // For example, 8 blocks gives 1 - 8/32 = 0.75. At 32 blocks or more, the value is clamped
        // to 0.
        double atten = 1.0 - dist / MAX_DISTANCE;
        return (float) Math.max(0.0, atten);
    }

    @Override
    public float getVolume() {
        // Return our continuously-updated custom volume
        return this.volume;
    }
}
