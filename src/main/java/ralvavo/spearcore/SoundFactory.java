package ralvavo.spearcore;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;

public class SoundFactory {
	public static SimpleSoundInstance create(SoundEvent sound, float pitch, float volume) {
		return SimpleSoundInstance.forUI(sound, pitch, volume);
	}
}
