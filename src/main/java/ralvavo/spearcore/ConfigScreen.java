/*
 * Builds a settings screen with one button per boolean setting in the shared client config; each
 * press flips that field in place and relabels the button ON or OFF. The Done button goes through
 * onClose, which saves the config to disk and then shows the screen this one was opened from.
 */
package ralvavo.spearcore;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
	private final Screen parent;

	public ConfigScreen(Screen parent) {
		super(Component.literal("Spearcore"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		spearcoreConfig config = SpearcoreClient.spearConfig;
		addToggle(0, "Dashing", () -> config.dashing, value -> config.dashing = value);
		addToggle(1, "Omnidirectional Dashing", () -> config.omnidirectionalDashing, value -> config.omnidirectionalDashing = value);
		addToggle(2, "Sound Effects", () -> config.soundEffects, value -> config.soundEffects = value);
		addToggle(3, "Particle Effects", () -> config.particleEffects, value -> config.particleEffects = value);
		addToggle(4, "Chat Logs", () -> config.chatLogs, value -> config.chatLogs = value);
		addToggle(5, "Range Extensions", () -> config.rangeExtensions, value -> config.rangeExtensions = value);
		addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose()).bounds(width / 2 - 100, 174, 200, 20).build());
	}

	/**
	 * Buttons are 200 wide and centred, with rows 24 apart from y=30, so row 5 spans 150 to 170,
	 * just above Done at 174.
	 */
	private void addToggle(int row, String name, BooleanSupplier getter, Consumer<Boolean> setter) {
		addRenderableWidget(Button.builder(label(name, getter.getAsBoolean()), button -> {
			setter.accept(!getter.getAsBoolean());
			// The label is rebuilt from the getter after the write, so it shows the value actually
			// stored.
			button.setMessage(label(name, getter.getAsBoolean()));
		}).bounds(width / 2 - 100, 30 + row * 24, 200, 20).build());
	}

	private static Component label(String name, boolean value) {
		return Component.literal(name + ": " + (value ? "ON" : "OFF"));
	}

	@Override
	public void onClose() {
		SpearcoreClient.spearConfig.save();
		minecraft.setScreenAndShow(parent);
	}
}
