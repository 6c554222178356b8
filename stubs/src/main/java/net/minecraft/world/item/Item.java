// Stand-in for Minecraft's Item: named by its id.
package net.minecraft.world.item;

public record Item(String id) {
	public String toString() { return id; }
}
