/*
 * Registers five sound events under horror_video_tape: three TV sounds and two for the Sadako
 * entity. Each is a variable-range event, so how far it carries scales with the volume it is
 * played at rather than a fixed range. For each entry, the name passed to register and the path of
 * its ResourceLocation must match; otherwise the event is stored under one name but plays the
 * sounds.json entry of the other.
 */
package com.lorbelia.horrorvideotape.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "horror_video_tape");

    /**
     * Exposed as a plain Supplier, so callers depend only on get(); calling it before sound event
     * registration has run throws.
     */
    public static final Supplier<SoundEvent> SADAKO_TV = SOUND_EVENTS.register("sadako_tv",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "horror_video_tape", "sadako_tv")));

    public static final Supplier<SoundEvent> KUNKUN_TV = SOUND_EVENTS.register("kunkun_tv",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "horror_video_tape", "kunkun_tv")));

    public static final Supplier<SoundEvent> NYAN_CAT_TV = SOUND_EVENTS.register("nyan_cat_tv",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "horror_video_tape", "nyan_cat_tv")));

    // Entity sounds
    public static final Supplier<SoundEvent> SADAKO_DEATH = SOUND_EVENTS.register("sadako_death",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "horror_video_tape", "sadako_death")));

    /**
     * Along with SADAKO_DEATH, this follows the same pattern as the TV sounds, and both need
     * matching entries in the mod's sounds.json to be audible.
     */
    public static final Supplier<SoundEvent> SADAKO_AMBIENT = SOUND_EVENTS.register("sadako_ambient",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "horror_video_tape", "sadako_ambient")));
}
