// Stand-in for Minecraft's Dialog.
package net.minecraft.server.dialog;

public interface Dialog {
}
