// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
	/**
	 * Prints the sound instead of playing it.
	 */
	public void play(SimpleSoundInstance sound) {
		System.out.println("[sound] " + sound.sound().location() + " pitch=" + sound.pitch() + " volume=" + sound.volume());
	}
}
