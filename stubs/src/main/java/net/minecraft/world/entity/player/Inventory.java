// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.world.item.ItemStack;

public class Inventory implements Iterable<ItemStack> {
	public final ItemStack[] items = new ItemStack[36];
	private int selected;

	public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

	public int getSelectedSlot() { return selected; }
	public ItemStack getSelectedItem() { return items[selected]; }
	public void setSelectedSlot(int slot) {
		// Prints each change; Minecraft neither prints nor accepts non-hotbar slots.
		if (slot != selected) System.out.println("[hotbar] " + slot + " " + items[slot].getItem());
		selected = slot;
	}
	public Iterator<ItemStack> iterator() { return Arrays.asList(items).iterator(); }
}
