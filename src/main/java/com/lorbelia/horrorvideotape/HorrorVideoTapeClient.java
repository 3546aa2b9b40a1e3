/*
 * Client-only handlers that replace this mod's record-channel sounds with
 * AttenuatedJukeboxSoundInstance objects tracked per block position. A new sound at a position
 * stops the tracked one still playing there, so one position keeps at most one tracked instance.
 * Reflection also writes each instance into the level renderer's jukebox-song map, and a post-tick
 * handler drops entries whose sound has ended. The nested class registers the Sadako renderer and
 * model layer on the mod bus.
 */
package com.lorbelia.horrorvideotape;

import com.lorbelia.horrorvideotape.entity.ModEntities;
import com.lorbelia.horrorvideotape.entity.client.ModModelLayers;
import com.lorbelia.horrorvideotape.entity.client.Sadako;
import com.lorbelia.horrorvideotape.entity.client.SadakoRenderer;
import com.lorbelia.horrorvideotape.sound.AttenuatedJukeboxSoundInstance;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

@EventBusSubscriber(modid = HorrorVideoTape.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class HorrorVideoTapeClient {
    /**
     * Maps a block position to the last custom instance started there; entries leave only through
     * the tick cleanup or replacement.
     */
    private static final Map<BlockPos, AttenuatedJukeboxSoundInstance> activeTvSounds = new HashMap<>();

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        // Ignore our own sound instances
        if (event.getSound() instanceof AttenuatedJukeboxSoundInstance) return;

        // Only intercept RECORDS sound sources
        if (event.getOriginalSound().getSource() != SoundSource.RECORDS) return;

        ResourceLocation loc = event.getOriginalSound().getLocation();

        // Only touch sounds belonging to this mod's namespace
        if (!loc.getNamespace().equals(HorrorVideoTape.MODID)) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        // A location with no registered SoundEvent returns null, and the original sound then plays
        // unchanged.
        SoundEvent soundEvent = mc.level.registryAccess()
                .registryOrThrow(Registries.SOUND_EVENT).get(loc);
        if (soundEvent == null) return;

        // Block position of the original sound
        BlockPos soundPos = BlockPos.containing(
                event.getOriginalSound().getX(),
                event.getOriginalSound().getY(),
                event.getOriginalSound().getZ()
        );

        // Stops the earlier tape at this position so two sounds never overlap at the same block.
        AttenuatedJukeboxSoundInstance old = activeTvSounds.get(soundPos);
        if (old != null && mc.getSoundManager().isActive(old)) {
            mc.getSoundManager().stop(old);
        }

        // Replace the sound with our own instance
        AttenuatedJukeboxSoundInstance custom = new AttenuatedJukeboxSoundInstance(soundEvent, soundPos);
        // put replaces any previous entry for the position, even one whose sound has already
        // ended.
        activeTvSounds.put(soundPos, custom);
        event.setSound(custom);

        // Register in LevelRenderer's playingJukeboxSongs map
        putInPlayingJukeboxSongs(soundPos, custom, mc.levelRenderer);
    }

    /**
     * Read reflectively from the renderer passed on the first successful call, then reused on
     * later calls.
     */
    private static Map<BlockPos, SoundInstance> playingJukeboxSongs;

    @SuppressWarnings("unchecked")
    private static void putInPlayingJukeboxSongs(BlockPos pos, SoundInstance sound, LevelRenderer renderer) {
        // Any reflection failure is swallowed; the sound still plays but is not put in the map,
        // and because the field stays null the lookup is retried next time.
        try {
            if (playingJukeboxSongs == null) {
                Field field = LevelRenderer.class.getDeclaredField("playingJukeboxSongs");
                field.setAccessible(true);
                playingJukeboxSongs = (Map<BlockPos, SoundInstance>) field.get(renderer);
            }
            playingJukeboxSongs.put(pos, sound);
        } catch (Exception ignored) {}
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Skips the sound-manager queries on ticks when nothing is tracked.
        if (activeTvSounds.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.getSoundManager() == null) return;

        // Drops finished sounds so the map does not keep growing and stale instances are not
        // stopped again later.
        activeTvSounds.entrySet().removeIf(entry -> !mc.getSoundManager().isActive(entry.getValue()));
    }

    // ===== MOD CLIENT EVENTS --- Entity Models =====

    @EventBusSubscriber(modid = HorrorVideoTape.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModClientEvents {

        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Binds the Sadako entity type to its renderer; the entity then has a renderer on the
            // client.
            event.registerEntityRenderer(ModEntities.SADAKO.get(), SadakoRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Supplies the model layer that SadakoRenderer bakes under the ModModelLayers.SADAKO
            // key.
            event.registerLayerDefinition(ModModelLayers.SADAKO, Sadako::createBodyLayer);
        }
    }
}
