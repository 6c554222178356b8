// Stand-in for Minecraft's DialogAction.
package net.minecraft.server.dialog;

public enum DialogAction {
	CLOSE
}
