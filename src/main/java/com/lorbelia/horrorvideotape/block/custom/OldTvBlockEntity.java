/*
 * Holds one tape or jukebox-playable item for a TV block, plays its song and drives the block's
 * FRAME state as a per-tick animation. setTheItem works out the tape type and song, sets the
 * starting frame, and then starts or stops playback. The static tick hands each tick to tickSong,
 * which counts ticks, writes new frames, spawns a Sadako entity once for the white tape, and
 * clears playback when the song ends. Item, tick count, spawn flag and tape type are saved; on
 * load, setLevel and the first tick then reset the frame and try to eject the tape.
 */
package com.lorbelia.horrorvideotape.block.custom;

import com.lorbelia.horrorvideotape.entity.ModEntities;
import com.lorbelia.horrorvideotape.entity.custom.SadakoEntity;
import com.lorbelia.horrorvideotape.item.ModItems;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Clearable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class OldTvBlockEntity extends BlockEntity implements Clearable {

    /**
     * Never null: an empty TV holds ItemStack.EMPTY, which the constructor and loadAdditional both
     * fall back to.
     */
    private ItemStack item;
    /**
     * Null whenever nothing plays; isSongPlaying, getSong and tickSong all key off this.
     */
    @Nullable
    private Holder<JukeboxSong> song;
    private long ticksSinceSongStarted;
    /**
     * Only ever set from saved data, and setLevel clears it on the server as soon as it is read.
     */
    private boolean wasPlaying;
    private boolean sadakoSpawned;
    /**
     * Last FRAME value tickSong wrote; it is not saved, so after a load it is 0 and the first
     * playing tick rewrites the frame.
     */
    private int lastFrame;
    /**
     * 0 = none, 1 = white, 2 = black/white, 3 = black
     */
    private int tapeType;
    /**
     * Set by setLevel and consumed by the first tick, because the block state cannot be safely
     * changed while the chunk is still loading.
     */
    private boolean needEjectOnLoad;
    /**
     * Client-only flag, so the song sound is replayed at most once per block entity instance.
     */
    private boolean soundRestored;

    public OldTvBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.OLD_TV.get(), pos, blockState);
        this.item = ItemStack.EMPTY;
    }

    /**
     * On the server, a TV saved mid-song does not resume: every branch schedules a frame reset and
     * eject, and a TV whose Sadako already spawned also drops its song and tape type.
     */
    @Override
    public void setLevel(Level level) {
        super.setLevel(level);
        if (!level.isClientSide && this.wasPlaying) {
            this.wasPlaying = false;
            if (this.sadakoSpawned) {
                this.song = null;
                this.ticksSinceSongStarted = 0L;
                this.tapeType = 0;
                // The chunk is still loading: the frame is reset on the first tick.
                this.needEjectOnLoad = true;
                this.setChanged();
            } else {
                // Song, ticks and tape type are kept here; the eject on the first tick goes
                // through removeTheItem, which stops the song.
                this.needEjectOnLoad = true;
            }
        }
    }

    public boolean isSongPlaying() {
        return this.song != null;
    }

    public boolean isSadakoSpawned() {
        return this.sadakoSpawned;
    }

    @Nullable
    public JukeboxSong getSong() {
        return this.song == null ? null : this.song.value();
    }

    public long getTicksSinceSongStarted() {
        return this.ticksSinceSongStarted;
    }

    /**
     * Returns a zero-based frame that tickSong offsets per tape. Black/white: one frame per
     * second, capped at 58, so 400 ticks gives 20. Black: ticks/2 mod 12, so tick 30 gives 3.
     * Others loop 0 to 3 every 2 ticks for 16 ticks, then add one per second up to 24, which is
     * first reached at tick 416.
     */
    private int getFrame() {
        if (this.tapeType == 2) {
            return Math.min(58, (int) (this.ticksSinceSongStarted / 20L));
        }
        if (this.tapeType == 3) {
            return (int) (this.ticksSinceSongStarted / 2L) % 12;
        }
        if (this.ticksSinceSongStarted < 16L) {
            return (int) (this.ticksSinceSongStarted / 2L % 4L);
        }
        return Math.min(24, 4 + (int) ((this.ticksSinceSongStarted - 16L) / 20L));
    }

    /**
     * Resets the counters and the spawn flag before firing the level event, so a new tape always
     * plays from frame 0 and can spawn again.
     */
    private void startSong(Level level, Holder<JukeboxSong> song) {
        this.song = song;
        this.ticksSinceSongStarted = 0L;
        this.lastFrame = 0;
        this.sadakoSpawned = false;
        // The level event carries the song's numeric registry id rather than the holder.
        int songId = level.registryAccess().registryOrThrow(Registries.JUKEBOX_SONG).getId(this.song.value());
        level.levelEvent(null, 1010, this.getBlockPos(), songId);
        this.setChanged();
        if (this.level != null) {
            this.level.updateNeighborsAt(this.getBlockPos(), this.getBlockState().getBlock());
        }
    }

    /**
     * Does nothing unless a song is set, so clearing an idle TV sends no events or block updates.
     */
    private void stopSong(Level level, @Nullable BlockState state) {
        if (this.song != null) {
            this.song = null;
            this.ticksSinceSongStarted = 0L;
            this.lastFrame = 0;
            this.sadakoSpawned = false;
            this.tapeType = 0;
            level.gameEvent(GameEvent.JUKEBOX_STOP_PLAY, this.getBlockPos(), GameEvent.Context.of(state));
            level.levelEvent(1011, this.getBlockPos(), 0);
            if (this.level != null) {
                // Reads the live block state instead of the cached one, so the FRAME reset applies
                // to whatever state is currently at the position.
                BlockState current = this.level.getBlockState(this.getBlockPos());
                if (current.hasProperty(OldTvBlock.FRAME)) {
                    this.level.setBlock(this.getBlockPos(), current.setValue(OldTvBlock.FRAME, 0), 2);
                }
            }
            this.setChanged();
            if (this.level != null) {
                this.level.updateNeighborsAt(this.getBlockPos(), this.getBlockState().getBlock());
            }
        }
    }

    /**
     * The song length is converted to ticks with rounding, so a 30-second song plays for 600
     * ticks.
     */
    private void tickSong(Level level, @Nullable BlockState state) {
        if (this.song != null) {
            if (this.ticksSinceSongStarted
                    < Math.round(this.song.value().lengthInSeconds() * 20.0F)) {
                // Fires the play game event on tick 0 and then every 20 ticks while the song runs.
                if (this.ticksSinceSongStarted % 20L == 0L) {
                    level.gameEvent(GameEvent.JUKEBOX_PLAY, this.getBlockPos(), GameEvent.Context.of(state));
                }
                this.ticksSinceSongStarted++;
                // Sadako jumpscare only for white tape
                if (this.tapeType == 1 && this.getFrame() == 24 && !this.sadakoSpawned && !level.isClientSide) {
                    // The flag is set before spawning, so the entity is added once even though the
                    // frame stays at 24 for later ticks.
                    this.sadakoSpawned = true;
                    Direction facing = this.getBlockState().getValue(OldTvBlock.FACING);
                    BlockPos spawn = this.getBlockPos().relative(facing);
                    SadakoEntity sadako = new SadakoEntity(ModEntities.SADAKO.get(), level);
                    sadako.setPos(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
                    level.addFreshEntity(sadako);
                }
                // Update the displayed block state frame when it changes
                // Black tape cycles 12 frames starting at 85, black/white starts at 26, others at 1
                int newFrame = (this.tapeType == 3) ? this.getFrame() + 85
                        : (this.tapeType == 2) ? this.getFrame() + 26
                        : this.getFrame() + 1;
                // Only the server writes FRAME, and only when the value changes, which avoids a
                // block update on every tick.
                if (newFrame != lastFrame && !level.isClientSide) {
                    lastFrame = newFrame;
                    BlockState blockState = this.getBlockState();
                    if (blockState.hasProperty(OldTvBlock.FRAME)) {
                        level.setBlock(this.getBlockPos(), blockState.setValue(OldTvBlock.FRAME, newFrame), 2);
                    }
                }
            } else {
                if (!level.isClientSide) {
                    // Tape type must be read before it is cleared below. Black/white and black
                    // tapes are ejected, only black/white also drops an egg, and a white tape
                    // stays inside with FRAME back at 0.
                    boolean shouldEject = this.tapeType == 2 || this.tapeType == 3;
                    boolean spawnEgg = this.tapeType == 2;
                    this.song = null;
                    this.ticksSinceSongStarted = 0L;
                    this.tapeType = 0;
                    BlockState blockState = this.getBlockState();
                    if (blockState.hasProperty(OldTvBlock.FRAME)) {
                        level.setBlock(this.getBlockPos(), blockState.setValue(OldTvBlock.FRAME, 0), 2);
                    }
                    this.setChanged();
                    if (shouldEject) {
                        this.popOutTheItem();
                    }
                    if (spawnEgg) {
                        Vec3 eggPos = Vec3.atLowerCornerWithOffset(this.getBlockPos(), 0.5, 1.01, 0.5).offsetRandom(this.level.random, 0.7F);
                        ItemStack egg = new ItemStack(Items.EGG);
                        ItemEntity eggEntity = new ItemEntity(this.level, eggPos.x(), eggPos.y(), eggPos.z(), egg);
                        eggEntity.setDefaultPickUpDelay();
                        this.level.addFreshEntity(eggEntity);
                    }
                }
            }
        }
    }

    public void onSongChanged() {
        if (this.level != null) {
            this.level.updateNeighborsAt(this.getBlockPos(), this.getBlockState().getBlock());
        }
        this.setChanged();
    }

    /**
     * Writes only when the live state still equals the cached state, and also emits a block-change
     * game event.
     */
    private void setFrame(int frame) {
        if (this.level != null && this.level.getBlockState(this.getBlockPos()) == this.getBlockState()) {
            this.level.setBlock(this.getBlockPos(), this.getBlockState().setValue(OldTvBlock.FRAME, frame), 2);
            this.level.gameEvent(GameEvent.BLOCK_CHANGE, this.getBlockPos(), GameEvent.Context.of(this.getBlockState()));
        }
    }

    /**
     * Does nothing on the client or after the Sadako spawned, so in those cases the tape stays in
     * the TV.
     */
    public void popOutTheItem() {
        if (this.level != null && !this.level.isClientSide && !this.sadakoSpawned) {
            BlockPos blockPos = this.getBlockPos();
            ItemStack itemStack = this.getTheItem();
            if (!itemStack.isEmpty()) {
                // Removal goes through setTheItem, so the song stops and FRAME returns to 0 before
                // the copy is dropped above the block.
                this.removeTheItem();
                Vec3 itemPos = Vec3.atLowerCornerWithOffset(blockPos, 0.5, 1.01, 0.5).offsetRandom(this.level.random, 0.7F);
                ItemEntity itemEntity = new ItemEntity(this.level, itemPos.x(), itemPos.y(), itemPos.z(), itemStack.copy());
                itemEntity.setDefaultPickUpDelay();
                this.level.addFreshEntity(itemEntity);
            }
        }
    }

    /**
     * The load-time reset runs before tickSong so the frame and eject are handled before any
     * further playback.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, OldTvBlockEntity tv) {
        if (tv.needEjectOnLoad) {
            tv.needEjectOnLoad = false;
            if (state.hasProperty(OldTvBlock.FRAME)) {
                level.setBlock(pos, state.setValue(OldTvBlock.FRAME, 0), 2);
            }
            tv.popOutTheItem();
        }
        // A client that gets a song with a nonzero tick count (for example joining mid-song)
        // replays the sound once, since startSong never ran there.
        if (level.isClientSide && tv.song != null && !tv.soundRestored && tv.ticksSinceSongStarted > 0) {
            tv.soundRestored = true;
            int songId = level.registryAccess().registryOrThrow(Registries.JUKEBOX_SONG).getId(tv.song.value());
            level.levelEvent(null, 1010, pos, songId);
        }
        tv.tickSong(level, state);
    }

    /**
     * Any of the three tapes gives the full signal of 15. Other items give their song's comparator
     * value, or 0 when empty or not playable. This reads registries from the level, so it needs
     * the level to be set.
     */
    public int getComparatorOutput() {
        if (this.item.is(ModItems.WHITE_VIDEO_TAPE.get()) || this.item.is(ModItems.BLACK_WHITE_VIDEO_TAPE.get()) || this.item.is(ModItems.BLACK_VIDEO_TAPE.get())) {
            return 15;
        }
        return JukeboxSong.fromStack(this.level.registryAccess(), this.item).map(Holder::value).map(JukeboxSong::comparatorOutput).orElse(0);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.loadAdditional(nbt, provider);
        // Type 10 is the NBT compound type; a missing or unparsable item leaves the TV empty.
        if (nbt.contains("RecordItem", 10)) {
            this.item = ItemStack.parse(provider, nbt.getCompound("RecordItem")).orElse(ItemStack.EMPTY);
        } else {
            this.item = ItemStack.EMPTY;
        }

        // Missing keys read as 0 or false, which matches an empty TV because saveAdditional writes
        // nothing for one.
        this.ticksSinceSongStarted = nbt.getLong("ticks_since_song_started");
        this.wasPlaying = nbt.getBoolean("was_playing");
        this.sadakoSpawned = nbt.getBoolean("sadako_spawned");
        this.tapeType = nbt.getInt("tape_type");

        // The song is only rebuilt when a level is already attached and a tape type was stored.
        // Otherwise song is null after loading.
        this.song = null;
        if (!item.isEmpty() && this.level != null && this.tapeType > 0) {
            this.restoreSong();
        }
    }

    /**
     * Maps tape types 1 to 3 to their song keys; type 0, meaning a non-tape item, leaves the song
     * null.
     */
    private void restoreSong() {
        ResourceKey<JukeboxSong> songKey = switch (this.tapeType) {
            case 1 -> ModItems.WHITE_VIDEO_TAPE_SONG;
            case 2 -> ModItems.BLACK_WHITE_VIDEO_TAPE_SONG;
            case 3 -> ModItems.BLACK_VIDEO_TAPE_SONG;
            default -> null;
        };

        if (songKey != null) {
            this.song = this.level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG)
                    .get(songKey)
                    .orElse(null);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.saveAdditional(nbt, provider);

        // An empty TV saves no keys at all, so an ejected tape leaves no stale tick count or tape
        // type.
        if (!this.getTheItem().isEmpty()) {
            nbt.put("RecordItem", this.getTheItem().save(provider));
            nbt.putLong("ticks_since_song_started", this.ticksSinceSongStarted);
            nbt.putBoolean("sadako_spawned", this.sadakoSpawned);
            nbt.putInt("tape_type", this.tapeType);
            // was_playing is written only while a song is set, and is what later triggers the
            // reset in setLevel.
            if (this.getSong() != null) {
                nbt.putBoolean("was_playing", true);
            }
        }

    }

    public ItemStack getTheItem() {
        return this.item;
    }

    /**
     * Needs an attached level because it looks up registries. The tape type is fixed first, then
     * the starting frame is set, then the song is started or stopped.
     */
    public void setTheItem(ItemStack itemStack) {
        this.item = itemStack;
        // A non-empty item with no resolvable song still gets a starting frame but goes to
        // stopSong.
        boolean hasItem = !this.item.isEmpty();

        Optional<Holder<JukeboxSong>> songEntry;

        if (itemStack.is(ModItems.WHITE_VIDEO_TAPE.get())) {
            this.tapeType = 1;
            Holder<JukeboxSong> song = this.level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG)
                    .get(ModItems.WHITE_VIDEO_TAPE_SONG)
                    .orElse(null);
            songEntry = Optional.ofNullable(song);
        } else if (itemStack.is(ModItems.BLACK_WHITE_VIDEO_TAPE.get())) {
            this.tapeType = 2;
            Holder<JukeboxSong> song = this.level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG)
                    .get(ModItems.BLACK_WHITE_VIDEO_TAPE_SONG)
                    .orElse(null);
            songEntry = Optional.ofNullable(song);
        } else if (itemStack.is(ModItems.BLACK_VIDEO_TAPE.get())) {
            this.tapeType = 3;
            Holder<JukeboxSong> song = this.level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG)
                    .get(ModItems.BLACK_VIDEO_TAPE_SONG)
                    .orElse(null);
            songEntry = Optional.ofNullable(song);
        } else {
            // Non-tape items get their song from the stack's jukebox data, and afterwards animate
            // with the white-tape frame rules.
            this.tapeType = 0;
            songEntry = JukeboxSong.fromStack(this.level.registryAccess(), this.item);
        }
        // Black tape frames start at 85
        if (this.tapeType == 3) {
            this.setFrame(hasItem ? 85 : 0);
        } else {
            this.setFrame(hasItem ? (this.tapeType == 2 ? 26 : 1) : 0);
        }

        // Inserting an empty stack always ends here in stopSong, which is how removeTheItem and
        // clearContent stop playback.
        if (hasItem && songEntry.isPresent()) {
            this.startSong(this.level, songEntry.get());
        } else {
            this.stopSong(this.level, this.getBlockState());
        }

    }

    public void removeTheItem() {
        this.setTheItem(ItemStack.EMPTY);
    }

    /**
     * Accepts only when the TV is empty, so a second item never replaces the first.
     */
    public boolean canPlaceItem(ItemStack itemStack) {
        return (itemStack.has(DataComponents.JUKEBOX_PLAYABLE) || itemStack.is(ModItems.WHITE_VIDEO_TAPE.get()) || itemStack.is(ModItems.BLACK_WHITE_VIDEO_TAPE.get()) || itemStack.is(ModItems.BLACK_VIDEO_TAPE.get())) && this.item.isEmpty();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The client receives the same fields that saveAdditional writes, including tape type and
        // tick count.
        return this.saveCustomOnly(provider);
    }

    @Override
    public void clearContent() {
        // Goes through setTheItem so that clearing also stops the song and resets the frame.
        this.setTheItem(ItemStack.EMPTY);
    }
}
