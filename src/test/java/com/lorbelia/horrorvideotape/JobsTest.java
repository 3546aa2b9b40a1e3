/*
 * Drives the mod through the command-line stub game. Each test gets a new JobsTest, and with it a
 * new game in which the TV has already been placed; the test types commands and checks the text
 * the game prints. A static listener records the path of every sound posted through PlaySoundEvent
 * into PLAYED, and the constructor clears that list after placing the TV, so each test sees only
 * its own sounds. run expands the shorthands and fails the test on any command the game could not
 * carry out, and frames samples the TV's FRAME once per tick by parsing the output of look.
 */
package com.lorbelia.horrorvideotape;

import static org.junit.jupiter.api.Assertions.*;

import com.lorbelia.horrorvideotape.block.ModBlocks;
import com.lorbelia.horrorvideotape.entity.ModEntities;
import com.lorbelia.horrorvideotape.entity.client.Sadako;
import com.lorbelia.horrorvideotape.entity.client.SadakoRenderer;
import com.lorbelia.horrorvideotape.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** The jobs of shared/JOBS.md, played on a TV at 0 64 0 facing south. */
class JobsTest {
    /**
     * The list is static because the listener is added once, when the class loads, and it serves
     * every instance.
     */
    static final List<String> PLAYED = new ArrayList<>();
    /**
     * Each new Main starts with an empty server level and a new client level. The mod itself loads
     * only once, because boot runs only while Main.RENDERERS is empty.
     */
    final Main game = new Main();

    static {
        NeoForge.EVENT_BUS.addListener(PlaySoundEvent.class, event -> PLAYED.add(event.getSound().getLocation().getPath()));
    }

    JobsTest() {
        run("place 0 64 0 north");
        PLAYED.clear();
    }

    /** "tape NAME" puts in a tape, "look" looks at the TV; gives the last command's output. */
    String run(String... commands) {
        String output = "";
        for (String command : commands) {
            // Both replacements are plain text. "tape white_video_tape" becomes "use 0 64 0
            // horror_video_tape:white_video_tape", and "look" becomes "look 0 64 0".
            output = game.run(command.replace("tape ", "use 0 64 0 horror_video_tape:").replace("look", "look 0 64 0"));
            // Main.run turns any runtime exception into a "could not ..." line, so this assertion
            // makes such a line fail the test and carry that text.
            assertFalse(output.startsWith("could not"), output);
        }
        return output;
    }

    void expect(String output, String... commands) {
        // (?s) lets "." cross the newlines of multi-line output such as entities, and matches
        // requires the whole output to fit the pattern.
        assertTrue(run(commands).matches("(?s)" + output), output);
    }

    List<Integer> frames(int ticks) {
        List<Integer> frames = new ArrayList<>();
        while (frames.size() < ticks) {
            // Each sample advances one tick and then reads, so entry i is the frame after i+1
            // ticks. The regex keeps only the digits after "frame=".
            frames.add(Integer.parseInt(run("tick 1", "look").replaceAll(".*frame=(\\d+).*", "$1")));
        }
        return frames;
    }

    @Test
    void modLoads() {
        // The two are the same object only if the registered TV item is the block item of this
        // very block.
        assertSame(ModItems.OLD_TV.get(), ModBlocks.OLD_TV.get().asItem());
    }

    @Test
    void creativeTab() {
        assertEquals("itemGroup.horror_video_tape, icon horror_video_tape:old_tv, items " + List.of("old_tv", "white_video_tape",
                "black_video_tape", "black_white_video_tape", "sadako_spawn_egg").stream().map(id -> "horror_video_tape:" + id).toList(), run("tab"));
    }

    @Test
    void sadakosAttributes() {
        run("use 0 65 0 horror_video_tape:sadako_spawn_egg");
        // The expected values follow the order of Attributes.values(). Each value is read from the
        // first entity in the server level, the mob that the egg used above the TV has just
        // spawned.
        assertEquals(List.of(100.0, 35.0, 0.27, 40.0, 4.0, 0.0), List.of(Attributes.values()).stream()
                .map(((Mob) game.level.entities.get(0))::getAttributeValue).toList());
    }

    @Test
    void placingFacesThePlayer() {
        assertEquals("placed horror_video_tape:old_tv[facing=south,frame=0]", run("place 0 64 0 north"));
    }

    @Test
    void whiteTapeBringsSadakoOnceAndStaysInside() {
        run("tape white_video_tape");
        assertEquals(List.of(1, 2, 2, 3, 3, 4, 4, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5), frames(18));
        // The second sampling continues where the first 18 ticks stopped, so entries 396 and 397
        // are ticks 415 and 416 after the tape went in.
        assertEquals(List.of(24, 25), frames(398).subList(396, 398));
        // At tick 601, after the empty-hand use and the break, the only entity listed is Sadako,
        // standing one block south of the TV at z 1.50, and no dropped item is listed.
        assertEquals("horror_video_tape:sadako at 0.50 64.00 1.50 health 100.0", run("tick 185", "use 0 64 0", "break 0 64 0", "entities"));
    }

    @Test
    void blackWhiteTapeHoldsThenPopsOutWithAnEgg() {
        run("tape black_white_video_tape");
        List<Integer> frames = frames(1201);
        // Each index is the tick minus one: frame 26 at tick 19, 84 at ticks 1160 and 1200, and 0
        // at tick 1201.
        assertEquals(List.of(26, 27, 84, 84, 0), List.of(frames.get(18), frames.get(19), frames.get(1159), frames.get(1199), frames.get(1200)));
        expect("item horror_video_tape:black_white_video_tape .*\nitem minecraft:egg .*", "entities");
    }

    @Test
    void blackTapeLoopsThenPopsOutAlone() {
        run("tape black_video_tape");
        // Integer division runs first, so tick 1 gives 85 + 0 = 85, ticks 2 and 3 give 86, and
        // tick 24 gives 85 + 12 % 12 = 85.
        assertEquals(IntStream.range(1, 25).map(tick -> 85 + tick / 2 % 12).boxed().toList(), frames(24));
        // [^\n]* rules out a second line, so after 24 + 577 = 601 ticks the tape is the only
        // entity.
        expect("item horror_video_tape:black_video_tape [^\n]*", "tick 577", "entities");
    }

    @Test
    void musicDiscPlaysItsOwnPlainSongWithoutSadakoAndStays() {
        // The client plays the disc's own song id, not a tape sound, centred on the block at 0.50
        // 64.50 0.50.
        assertEquals("minecraft:music_disc.13 at 0.50 64.50 0.50 volume 4.00 RECORDS SimpleSoundInstance",
                run("use 0 64 0 minecraft:music_disc_13", "sounds"));
        assertEquals(25, frames(416).get(415));
        // lines prints "none" for an empty list, so after 416 + 3145 = 3561 ticks there is neither
        // a Sadako nor a dropped disc.
        expect("none", "tick 3145", "entities");
        expect(".*tape_type=0\\}, comparator 1, signal 0", "look");
    }

    @Test
    void anEmptyHandEjectsAndAnEggGoesNowhere() {
        // The first egg use is refused as an item and falls through to the empty-hand path, which
        // ejects the tape. The second finds the TV empty and falls through to the egg's own use,
        // so the TV ends with empty data {} and comparator 0.
        expect(".*\\{\\}, comparator 0, signal 0", "tape black_video_tape", "use 0 64 0 minecraft:egg", "use 0 64 0 minecraft:egg", "look");
        expect("item horror_video_tape:black_.*", "entities");
    }

    @Test
    void breakingDropsThePlayingTape() {
        expect("item horror_video_tape:white_.*", "tape white_video_tape", "tick 100", "break 0 64 0", "entities");
    }

    @Test
    void comparatorReadsTheItemInside() {
        // Comparator 1 comes from the disc, and power 15 shows its song playing straight after
        // insertion.
        expect(".*comparator 1, signal 15", "use 0 64 0 minecraft:music_disc_13", "look");
    }

    @Test
    void signalEndsWithTheSong() {
        expect(".*signal 15", "tape white_video_tape", "tick 600", "look");
        // Power drops between ticks 600 and 601 while the tape stays inside. Pointing look at the
        // client level afterwards checks that the client copy reports no power either.
        expect(".*white_video_tape.*, signal 0", "tick 1", "look");
        game.level = Minecraft.getInstance().level;
        expect(".*signal 0", "look");
    }

    @Test
    void reloadEjectsBeforeSadakoAndKeepsTheTapeAfter() {
        // A reload 100 ticks in, before any Sadako has come, ejects the tape on the first tick
        // after loading.
        expect("item horror_video_tape:white_.*", "tape white_video_tape", "tick 100", "reload", "tick 1", "entities");
        // kill removes only mobs, so the tape ejected earlier stays as an item entity while a
        // second run goes 420 ticks before the reload.
        run("kill", "tape white_video_tape", "tick 420", "reload", "tick 1");
        expect(".*frame=0] .*sadako_spawned=true, RecordItem=.*tape_type=0}, comparator 15, signal 0", "look");
    }

    @Test
    void theTvsSoundFadesIsNeverDoubledAndLeavesTheModsMapWhenStopped() throws ReflectiveOperationException {
        // With the player 8 blocks south of the TV's centre (8.5 - 0.5), the tape's sound plays at
        // volume 0.75.
        assertEquals("horror_video_tape:sadako_tv at 0.50 64.50 0.50 volume 0.75 RECORDS AttenuatedJukeboxSoundInstance",
                run("tape white_video_tape", "player 0.5 64.5 8.5", "tick 1", "sounds"));
        // At 40 blocks the volume is 0.00. [^\n]* allows only one sound line, so ejecting and
        // reinserting the tape does not leave a second sound playing.
        expect("[^\n]*volume 0.00[^\n]*", "player 0.5 64.5 40.5", "use 0 64 0", "tape white_video_tape", "tick 2", "sounds");
        // activeTvSounds is private, so reflection reads it. The String that run returns is passed
        // as the instance, which Field.get ignores for a static field.
        var tracked = HorrorVideoTapeClient.class.getDeclaredField("activeTvSounds");
        tracked.setAccessible(true);
        assertNotEquals("{}", tracked.get(run("use 0 64 0")).toString());
        // Right after the eject the map still holds the sound, and the next tick removes it.
        assertEquals("{}", tracked.get(run("tick 1")).toString());
    }

    @Test
    void rejoiningPlaysTheTapeAgainOnce() {
        run("tape black_white_video_tape", "tick 50", "rejoin", "tick 30");
        assertEquals(List.of("kunkun_tv", "kunkun_tv", "kunkun_tv"), PLAYED);
    }

    @Test
    void sadakoMakesHerOwnSounds() {
        // There is no tick after kill, so the death sound is still in the stub's playing set when
        // sounds lists it.
        assertEquals("killed 1", run("use 0 65 0 horror_video_tape:sadako_spawn_egg", "tick 1000", "kill"));
        assertTrue(PLAYED.contains("sadako_ambient") && PLAYED.get(PLAYED.size() - 1).equals("sadako_death"));
        expect(".*sadako_death .* HOSTILE SimpleSoundInstance", "sounds");
    }

    @Test
    void sadakosRendererIsBakedWithItsTexture() {
        assertInstanceOf(Sadako.class, ((SadakoRenderer) Main.RENDERERS.get(ModEntities.SADAKO.get())).getModel());
        // The leading slash makes the path start at the classpath root.
        assertNotNull(getClass().getResource("/assets/horror_video_tape/textures/entity/sadako/sadako.png"));
    }

    @Test
    void theTvRendersCutoutMipped() {
        // The two are equal because RenderType values with the same name are equal records.
        assertEquals(RenderType.cutoutMipped(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.OLD_TV.get().defaultBlockState()));
    }

    @Test
    void tapesAreRareSingleItemsWithPlainGrayLore() {
        var tape = new ItemStack(ModItems.BLACK_WHITE_VIDEO_TAPE.get());
        // The first lore line is the one checked for its text and style.
        var lore = tape.get(DataComponents.LORE).lines().get(0);
        assertEquals("[RARE, 1, jukebox_song.horror_video_tape.black_white_video_tape, Style[color=GRAY, italic=false]]", List.of(
                tape.get(DataComponents.RARITY), tape.get(DataComponents.MAX_STACK_SIZE), lore.getString(), lore.getStyle()).toString());
    }
}
