package ralvavo.spearcore;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public final class SpearcoreCompat {
	private static int lungeSwapClickTicks;

	private SpearcoreCompat() {
	}

	public static void beginLungeSwapClick() {
		lungeSwapClickTicks = 2;
	}

	public static void tick() {
		if (lungeSwapClickTicks > 0) {
			lungeSwapClickTicks--;
		}
	}

	public static boolean isLungeSwapClickActive() {
		return lungeSwapClickTicks > 0;
	}

	public static boolean shouldBypassSwordcoreFreeHitting() {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null) {
			return false;
		}
		if (isLungeSwapClickActive()) {
			return true;
		}
		if (SpearcoreClient.spearConfig.dashing && KeyBindings.dashKey().isDown() && hasSpearWithLunge(client.player)) {
			return true;
		}
		return SpearcoreClient.hasPremiumFeatures()
				&& SpearcoreClient.spearConfig.rangeExtensions
				&& client.player.getAttackStrengthScale(0) >= 1.0F
				&& hasSpearWithoutLunge(client.player);
	}

	private static boolean hasSpearWithoutLunge(Player player) {
		int slot = 0;
		for (ItemStack stack : player.getInventory()) {
			if (String.valueOf(stack.getItem()).contains("spear") && EnchantmentHelper.getItemEnchantmentLevel(
					player.level().registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(Enchantments.LUNGE), stack) <= 0) {
				return true;
			}
			slot++;
			if (slot > 8) {
				break;
			}
		}
		return false;
	}

	private static boolean hasSpearWithLunge(Player player) {
		int slot = 0;
		for (ItemStack stack : player.getInventory()) {
			if (String.valueOf(stack.getItem()).contains("spear") && EnchantmentHelper.getItemEnchantmentLevel(
					player.level().registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(Enchantments.LUNGE), stack) > 0) {
				return true;
			}
			slot++;
			if (slot > 8) {
				break;
			}
		}
		return false;
	}
}
