// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;

public class Level implements BlockGetter {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final Set<BlockPos> blocksToSend = new LinkedHashSet<>();
	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.BUILT_IN; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public void levelEvent(Player player, int type, BlockPos pos, int data) { levelEvent(type, pos, data); }
	public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {}
	/**
	 * Both empty here; Minecraft updates neighbours and dispatches game events.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block) {}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state) {
			return false;
		}
		blocks.put(pos, state);
		old.onRemove(this, pos, state, false);
		if (getBlockEntity(pos) != null) {
			getBlockEntity(pos).setBlockState(state);
		} else if (state.getBlock() instanceof EntityBlock entityBlock) {
			setBlockEntity(entityBlock.newBlockEntity(pos, state));
		}
		// Flag 2 only queues the position in blocksToSend; other flags are ignored, unlike
		// Minecraft.
		if ((flags & 2) != 0) {
			blocksToSend.add(pos);
		}
		return true;
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public void levelEvent(int type, BlockPos pos, int data) { Minecraft.getInstance().levelRenderer.levelEvent(type, pos, data); }

	public void tick() {
		List.copyOf(blockEntities.values()).forEach(this::tickBlockEntity);
		List.copyOf(entities).forEach(Entity::tick);
	}

	private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
		BlockState state = blockEntity.getBlockState();
		BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
		if (ticker != null) {
			ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
		}
	}
}
