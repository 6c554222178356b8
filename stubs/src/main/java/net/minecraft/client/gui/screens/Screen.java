// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	public final List<Button> buttons = new ArrayList<>();
	protected final Component title;
	protected Minecraft minecraft;
	protected int width;

	protected Screen(Component title) { this.title = title; }

	public Component getTitle() { return title; }
	/**
	 * Height is dropped here and not stored, unlike Minecraft's Screen, which keeps it.
	 */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		buttons.clear();
		init();
	}
	protected void init() {}
	protected <T extends Button> T addRenderableWidget(T widget) {
		buttons.add(widget);
		return widget;
	}
	public void onClose() { minecraft.setScreenAndShow(null); }
}
