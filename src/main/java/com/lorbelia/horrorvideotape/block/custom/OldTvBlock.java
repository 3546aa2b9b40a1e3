/*
 * Defines the TV block, which has a horizontal facing and a FRAME property from 0 to 96, and an
 * OldTvBlockEntity that holds the inserted item. When a player uses an item the entity accepts,
 * the server moves one item from the held stack into the entity. An empty-handed use ejects the
 * item, and so does removing the block. Comparator output is read from the entity, and the block
 * gives full redstone power while the entity reports its song playing. The entity's tick is handed
 * out for this block-entity type on both client and server.
 */
package com.lorbelia.horrorvideotape.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class OldTvBlock extends Block implements EntityBlock {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    /** 0 = off, 1-25 white tape and discs, 26-84 black/white tape, 85-96 black tape. */
    public static final Property<Integer> FRAME = IntegerProperty.create("frame", 0, 96);

    public OldTvBlock(Properties properties) {
        super(properties);
        // The default state is facing north with frame 0; placement then overrides the facing.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FRAME, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, FRAME);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The facing is the opposite of the direction the player looks, so the screen faces
        // whoever placed it. A player looking north places a TV facing south, as
        // placingFacesThePlayer checks.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // This check runs on both sides, so the client also reports SUCCESS, but only the server
        // changes the entity. split(1) takes one item off the held stack, so a hand of 3 tapes is
        // left with 2. If there is no TV entity, or canPlaceItem refuses the item, the empty-hand
        // interaction runs next.
        if (level.getBlockEntity(pos) instanceof OldTvBlockEntity tv && tv.canPlaceItem(stack)) {
            if (!level.isClientSide) {
                tv.setTheItem(stack.split(1));
            }
            return ItemInteractionResult.SUCCESS;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // Only a TV that holds something uses up the click; an empty TV passes it on.
        if (level.getBlockEntity(pos) instanceof OldTvBlockEntity tv && !tv.getTheItem().isEmpty()) {
            tv.popOutTheItem();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The eject happens only when the block really changes. A change to another state of this
        // same block, such as a new FRAME value, keeps the item inside. The eject must come before
        // super, which removes the block entity in that case.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof OldTvBlockEntity tv) {
            tv.popOutTheItem();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // With no TV entity at the position, the comparator reads 0.
        return level.getBlockEntity(pos) instanceof OldTvBlockEntity tv ? tv.getComparatorOutput() : 0;
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The direction argument is ignored, so every side gets the same 15 or 0. Power follows
        // the entity's song, not the FRAME value, and is 0 when no entity is present.
        return level.getBlockEntity(pos) instanceof OldTvBlockEntity tv && tv.isSongPlaying() ? 15 : 0;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new OldTvBlockEntity(pos, state);
    }

    /** Both sides, always: the eject after loading and the client's sound restore run here too. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only for the TV's block-entity type; any other type gets null,
        // which means no ticking. The double cast fits the method reference to the caller's
        // generic T.
        return type == ModBlockEntities.OLD_TV.get()
                ? (BlockEntityTicker<T>) (BlockEntityTicker<OldTvBlockEntity>) OldTvBlockEntity::tick : null;
    }
}
