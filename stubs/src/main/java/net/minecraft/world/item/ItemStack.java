// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Carries no count or components besides enchantments.
 */
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item("minecraft:air"));
	public final Map<ResourceKey<Enchantment>, Integer> enchantments = new HashMap<>();
	private final Item item;

	public ItemStack(Item item) { this.item = item; }

	public Item getItem() { return item; }
}
