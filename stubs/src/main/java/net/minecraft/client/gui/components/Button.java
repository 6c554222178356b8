// Stand-in for Minecraft's Button; a text client has no layout.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
	private final OnPress onPress;
	private Component message;

	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
	public void onPress() { onPress.onPress(this); }

	public interface OnPress { void onPress(Button button); }

	public record Builder(Button button) {
		/**
		 * Ignores all four arguments, where Minecraft's builder sets the button's position and
		 * size.
		 */
		public Builder bounds(int x, int y, int width, int height) { return this; }
		public Button build() { return button; }
	}
}
