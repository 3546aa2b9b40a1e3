// Stand-in for Minecraft's client: a small game that loads the mod as NeoForge does and takes typed commands.
package net.minecraft.client.main;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

public class Main {
	public static final Map<EntityType<?>, MobRenderer<?, ?>> RENDERERS = new HashMap<>();
	public Level level = new Level(false);

	/**
	 * Reads one command per line from standard input and prints each non-empty result, unlike
	 * Minecraft's Main, which parses launch arguments and starts the game window.
	 */
	public static void main(String[] args) {
		Main game = new Main();
		new BufferedReader(new InputStreamReader(System.in)).lines().map(game::run).filter(out -> !out.isEmpty()).forEach(System.out::println);
	}

	public Main() {
		if (RENDERERS.isEmpty()) {
			boot();
		}
		Minecraft.getInstance().player.setPos(0.5, 64.5, 4.5);
		rejoin();
	}

	private static void boot() {
		try {
			List.of(Blocks.AIR, Items.EGG); // vanilla content registers itself when its class loads
			Path root = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
			IEventBus modBus = BusBuilder.builder().build();
			List<Path> files;
			try (Stream<Path> walk = Files.walk(root)) {
				files = walk.sorted().toList();
			}
			for (Path file : files.stream().filter(file -> file.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
				Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
				Mod mod = type.getAnnotation(Mod.class);
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (mod != null) {
					type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(mod.value()));
				} else if (subscriber != null) {
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
				}
			}
			for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
					BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) {
				modBus.post(new DeferredRegister.RegisterEvent(registry));
			}
			for (Path file : files.stream().filter(file -> file.getParent().endsWith("jukebox_song")).toList()) {
				JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
				ResourceLocation soundId = ResourceLocation.parse(json.get("sound_event").getAsString());
				if (BuiltInRegistries.SOUND_EVENT.get(soundId) == null) { // a vanilla sound
					BuiltInRegistries.SOUND_EVENT.register(soundId, SoundEvent.createVariableRangeEvent(soundId));
				}
				SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(soundId);
				String id = file.getParent().getParent().getFileName() + ":" + file.getFileName().toString().replace(".json", "");
				BuiltInRegistries.JUKEBOX_SONG.register(ResourceLocation.parse(id), new JukeboxSong(() -> sound,
						Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
						json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt()));
			}
			modBus.post(new EntityAttributeCreationEvent());
			modBus.post(new FMLClientSetupEvent()).queuedWork.forEach(Runnable::run);
			var layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers;
			modBus.post(new EntityRenderersEvent.RegisterRenderers()).renderers
					.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context(layers))));
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}

	public String run(String line) {
		String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
		try {
			BlockPos pos = List.of("place", "use", "break", "look").contains(words[0])
					? new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null;
			BlockState state = pos == null ? null : level.getBlockState(pos);
			List<Mob> mobs = level.entities.stream().filter(entity -> entity instanceof Mob).map(entity -> (Mob) entity).toList();
			return switch (words[0]) {
				case "" -> "";
				case "place" -> {
					level.setBlock(pos, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("horror_video_tape:old_tv")).getStateForPlacement(new BlockPlaceContext(Direction.valueOf(words[4].toUpperCase()))), 3);
					yield "placed " + level.getBlockState(pos);
				}
				case "use" -> use(pos, state, words.length > 4 ? words[4] : null);
				case "break" -> level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3) ? "broke " + state : "nothing there";
				case "tick" -> {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						tick();
					}
					yield "ticked " + words[1];
				}
				case "player" -> {
					Minecraft.getInstance().player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
					yield "player at " + Minecraft.getInstance().player.position();
				}
				case "kill" -> {
					mobs.forEach(Mob::kill);
					level.entities.removeAll(mobs);
					yield "killed " + mobs.size();
				}
				case "rejoin" -> rejoin();
				case "reload" -> reload();
				case "look" -> state + (level.getBlockEntity(pos) == null ? "" : " " + level.getBlockEntity(pos).saveCustomOnly(level.registryAccess()))
						+ ", comparator " + (state.hasAnalogOutputSignal() ? state.getAnalogOutputSignal(level, pos) : 0)
						+ ", signal " + (state.isSignalSource() ? state.getSignal(level, pos, Direction.NORTH) : 0);
				case "entities" -> lines(level.entities.stream().map(entity -> (entity instanceof ItemEntity item ? "item " + item.getItem()
						: BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType())) + " at " + entity.position()
						+ (entity instanceof Mob mob ? " health " + mob.getAttributeValue(Attributes.MAX_HEALTH) : "")));
				case "sounds" -> lines(Minecraft.getInstance().getSoundManager().playing.stream().map(sound -> sound.getLocation()
						+ " at " + new Vec3(sound.getX(), sound.getY(), sound.getZ()) + String.format(" volume %.2f ", sound.getVolume())
						+ sound.getSource() + " " + sound.getClass().getSimpleName()));
				case "tab" -> lines(BuiltInRegistries.CREATIVE_MODE_TAB.stream().map(tab -> tab.getDisplayName().getString() + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems()));
				default -> "unknown command " + words[0];
			};
		} catch (RuntimeException e) {
			return "could not " + line + ": " + e;
		}
	}

	private String use(BlockPos pos, BlockState state, String itemId) {
		Item item = itemId == null ? null : Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse(itemId)), "unknown item");
		// Each use builds a new one-item stack, so nothing is taken from the player's inventory,
		// whereas the game's own item use takes from the stack in the hand.
		ItemStack stack = new ItemStack(item);
		BlockHitResult hit = new BlockHitResult(pos);
		Object result = state.useItemOn(stack, level, Minecraft.getInstance().player, InteractionHand.MAIN_HAND, hit);
		if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
			result = state.useWithoutItem(level, Minecraft.getInstance().player, hit);
			if (result == InteractionResult.PASS && item != null) {
				result = item.useOn(level, pos, stack);
			}
		}
		return "used " + (item == null ? "empty hand" : itemId) + " on " + state + ": " + result;
	}

	/**
	 * Runs the server tick, the copy of changed blocks to the client level and the client tick one
	 * after another on this thread. The game runs its server and client separately and sends
	 * changes as network packets.
	 */
	public void tick() {
		level.tick();
		level.blocksToSend.forEach(this::send);
		level.blocksToSend.clear();
		Minecraft.getInstance().level.tick();
		Minecraft.getInstance().getSoundManager().tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	private void send(BlockPos pos) {
		Level client = Minecraft.getInstance().level;
		client.setBlock(pos, level.getBlockState(pos), 0);
		if (level.getBlockEntity(pos) != null && level.getBlockEntity(pos).getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
			client.getBlockEntity(pos).loadWithComponents(packet.getTag(), client.registryAccess());
		}
	}

	private String rejoin() {
		Minecraft.getInstance().getSoundManager().playing.clear();
		Minecraft.getInstance().level = new Level(true);
		level.blocks.keySet().forEach(this::send);
		return "rejoined";
	}

	private String reload() {
		Level loaded = new Level(false);
		loaded.blocks.putAll(level.blocks);
		for (BlockEntity saved : level.blockEntities.values()) {
			BlockEntity blockEntity = saved.getType().create(saved.getBlockPos(), saved.getBlockState());
			blockEntity.loadWithComponents(saved.saveCustomOnly(level.registryAccess()), loaded.registryAccess());
			loaded.setBlockEntity(blockEntity);
		}
		loaded.entities.addAll(level.entities);
		level = loaded;
		return "saved, loaded and " + rejoin();
	}

	private static String lines(Stream<String> lines) {
		String text = lines.collect(Collectors.joining("\n"));
		return text.isEmpty() ? "none" : text;
	}
}
