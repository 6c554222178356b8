/*
 * Invoker mixin: cast the Minecraft instance to this interface to call its startAttack method.
 */
package ralvavo.spearcore.mixin.client;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Minecraft.class)
public interface forceAttack {
	// Exposes Minecraft#startAttack
	@Invoker("startAttack")
	boolean callStartAttack();
}
