// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

	/**
	 * Gives the base value alone, with no modifiers applied.
	 */
	public double getValue() { return baseValue; }
	public void setBaseValue(double value) {
		if (value != baseValue) System.out.println("[reach] " + value);
		baseValue = value;
	}
}
