// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
	public static final int ATTACK_DELAY = 10;
	private final Inventory inventory = new Inventory();
	private final AttributeInstance interactionRange = new AttributeInstance(3.0);
	public ItemStack chest = ItemStack.EMPTY;
	public boolean fallFlying;
	public int attackStrengthTicker = ATTACK_DELAY;

	public Player(Level level) { super("player", level, new Vec3(0, 0, 0)); }

	public Inventory getInventory() { return inventory; }
	public AttributeInstance getAttribute(Identifier attribute) { return attribute.equals(Attributes.ENTITY_INTERACTION_RANGE) ? interactionRange : null; }
	/**
	 * The delay is fixed at 10 ticks, where Minecraft derives it from attack speed.
	 */
	public float getAttackStrengthScale(float partialTick) { return Math.min(1, (attackStrengthTicker + partialTick) / ATTACK_DELAY); }
	public boolean isFallFlying() { return fallFlying; }
	public boolean wearsElytra() { return String.valueOf(chest.getItem()).contains("elytra"); }
	public void sendSystemMessage(Component message) { print("[chat] ", message); }
	public void sendOverlayMessage(Component message) { print("[actionbar] ", message); }

	/**
	 * Prints with § codes removed instead of displaying the message.
	 */
	private static void print(String kind, Component message) { System.out.println(kind + message.getString().replaceAll("\u00a7.", "")); }
}
