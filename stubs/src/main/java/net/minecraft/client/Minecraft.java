// Stand-in for Minecraft's client: a text client (see README).
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.AttackRange;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Gui gui = new Gui();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public final Level level = new Level();
	public final Player player = new Player(level);
	public Entity crosshairPickEntity;
	private final SoundManager soundManager = new SoundManager();
	private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();

	public Minecraft() { instance = this; }

	public static Minecraft getInstance() { return instance; }
	public SoundManager getSoundManager() { return soundManager; }
	/**
	 * Any open screen counts as paused here; vanilla pauses only in single-player and only for
	 * screens that pause the game.
	 */
	public boolean isPaused() { return gui.screen() != null; }
	public void execute(Runnable task) { task.run(); }

	public void setScreenAndShow(Screen screen) {
		gui.setScreen(screen);
		if (screen == null) return;
		// Initialises every shown screen at a fixed 320 by 240, unlike the game's window-scaled
		// size.
		screen.init(this, 320, 240);
		System.out.println("[screen] " + screen.getTitle().getString());
		screen.buttons.forEach(button -> System.out.println("[button] " + button.getMessage().getString()));
	}

	private EntityHitResult pick() {
		float range = (float) player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getValue();
		EntityHitResult hit = ProjectileUtil.getHitEntitiesAlong(player, new AttackRange(0, range, 0, range, 0, 1), entity -> true, ClipContext.Block.COLLIDER)
				.map(block -> null, hits -> hits.stream().findFirst().orElse(null));
		crosshairPickEntity = hit == null ? null : hit.getEntity();
		return hit;
	}

	private boolean startAttack() {
		EntityHitResult hit = pick();
		boolean charged = player.getAttackStrengthScale(0) >= 1;
		if (hit != null) {
			for (AttackEntityCallback callback : AttackEntityCallback.EVENT.listeners) {
				if (callback.interact(player, level, InteractionHand.MAIN_HAND, hit.getEntity(), hit) != InteractionResult.PASS) return false;
			}
			System.out.println("[attack] " + hit.getEntity());
		} else {
			System.out.println("[swing]");
		}
		player.attackStrengthTicker = 0;
		int lunge = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.LUNGE, player.getInventory().getSelectedItem());
		if (charged && lunge > 0) {
			player.setPos(player.position().add(player.getLookAngle().scale(2 * lunge)));
			System.out.printf(Locale.ROOT, "[lunge] %.2f %.2f %.2f%n", player.getX(), player.getY(), player.getZ());
		}
		return hit != null;
	}

	public void tick() {
		pick();
		ClientTickEvents.START_CLIENT_TICK.listeners.forEach(listener -> listener.onStartTick(this));
		while (options.keyJump.consumeClick()) {
			player.fallFlying = player.wearsElytra();
			System.out.println("[jump]");
		}
		player.attackStrengthTicker++;
		level.tick();
	}

	private void handle(String line) throws Exception {
		String[] words = line.split(" +");
		switch (words[0]) {
			case "give" -> {
				ItemStack stack = new ItemStack(new Item(words[2]));
				for (int i = 3; i < words.length; i++) {
					String[] enchantment = words[i].split("=");
					stack.enchantments.put(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(enchantment[0])), Integer.parseInt(enchantment[1]));
				}
				player.getInventory().items[Integer.parseInt(words[1])] = stack;
			}
			case "equip" -> player.chest = new ItemStack(new Item(words[1]));
			case "select" -> player.getInventory().setSelectedSlot(Integer.parseInt(words[1]));
			case "glide" -> player.fallFlying = player.wearsElytra();
			case "spawn" -> level.entities.add(new Entity(words[1], level, player.position().add(player.getLookAngle().scale(Double.parseDouble(words[2])))));
			case "press", "release" -> Objects.requireNonNull(options.keyMappings.get(words[1]), "Unknown key").setDown(words[0].equals("press"));
			case "attack" -> startAttack();
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
			}
			case "click" -> {
				Screen screen = gui.screen();
				String label = line.substring(words[0].length()).trim();
				screen.buttons.stream().filter(button -> button.getMessage().getString().startsWith(label)).findFirst().orElseThrow().onPress();
				if (gui.screen() == screen) setScreenAndShow(screen);
			}
			case "close" -> {
				if (gui.screen() != null) gui.screen().onClose();
			}
			case "modmenu" -> {
				for (Object api : Launcher.entrypoints("modmenu")) setScreenAndShow(((ModMenuApi) api).getModConfigScreenFactory().create(gui.screen()));
			}
			case "state" -> System.out.printf(Locale.ROOT, "[state] yaw=%.1f gliding=%b screen=%s%n",
					player.getYRot(), player.isFallFlying(), gui.screen() == null ? "none" : gui.screen().getTitle().getString());
			default -> {
				if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown input: " + line);
				try {
					// Runs with a null source, whereas Fabric API supplies a client command
					// source.
					commands.execute(line.substring(1), null);
				} catch (CommandSyntaxException e) {
					System.out.println("[chat] " + e.getMessage());
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Minecraft minecraft = new Minecraft();
		for (Object entrypoint : Launcher.entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
		// Commands are registered once at startup here, whereas Fabric API fires this event when a
		// world's command tree arrives.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(minecraft.commands, minecraft.level.registryAccess()));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			try {
				minecraft.handle(line.trim());
			} catch (RuntimeException e) {
				System.out.println("[error] " + e);
			}
		}
	}
}
