// Stand-in for Minecraft's MultiPlayerGameMode: using a chestplate or elytra wears it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
	public InteractionResult useItem(Player player, InteractionHand hand) {
		Inventory inventory = player.getInventory();
		ItemStack held = inventory.getSelectedItem();
		String id = String.valueOf(held.getItem());
		// Any item other than a chestplate or elytra just gives PASS, where Minecraft runs each
		// item's own use.
		if (!id.contains("_chestplate") && !id.contains("elytra")) return InteractionResult.PASS;
		inventory.items[inventory.getSelectedSlot()] = player.chest;
		player.chest = held;
		player.fallFlying &= player.wearsElytra();
		System.out.println("[use] " + id);
		return InteractionResult.SUCCESS;
	}
}
