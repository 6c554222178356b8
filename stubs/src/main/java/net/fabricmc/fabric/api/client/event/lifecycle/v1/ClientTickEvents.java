// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
	/**
	 * Nothing fires these listeners; Fabric calls invoker() each tick.
	 */
	public static final Event<StartTick> START_CLIENT_TICK = new Event<>();

	public interface StartTick { void onStartTick(Minecraft client); }
}
