/*
 * Runs end-to-end checks by starting a new JVM with this classpath in the test's temporary
 * directory, piping it a script of input lines and matching its merged output. GAME runs go
 * through the loader so mods and mixins apply; BOOTSTRAP runs main below directly. Runs within one
 * test share the directory, so a config saved by one run is read by the next.
 */
package ralvavo.spearcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import licenseserver.LicenseServer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.dialog.Dialog;
import net.minecraft.tags.DialogTags;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Also a mod (test fabric.mod.json) printing each change of SpearcoreCompat's answer.
public class SpearcoreTest implements ClientModInitializer {
	/**
	 * DASH is two input lines, so the key registers one click and is already released when the
	 * next tick runs.
	 */
	static final String SPEAR = "give 0 minecraft:iron_spear minecraft:lunge=1", DASH = "press key.spearcore.dash\nrelease key.spearcore.dash";
	static final String GAME = "net.fabricmc.loader.Launcher", BOOTSTRAP = "ralvavo.spearcore.SpearcoreTest", FREE = "You are using the free version";
	boolean bypass;

	@TempDir
	Path dir;

	String run(String main, String... lines) throws Exception {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), main)
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing stdin ends the client's read loop, which lets readAllBytes return.
		try (OutputStream in = process.getOutputStream()) {
			in.write((String.join("\n", lines) + "\n").getBytes());
		}
		return new String(process.getInputStream().readAllBytes());
	}

	static int count(String output, String text) {
		// The text is a regex; limit -1 keeps trailing empty pieces, so "a,b," split on "," gives
		// 3 pieces, count 2.
		return output.split(text, -1).length - 1;
	}

	static void assertInOrder(String output, String... parts) {
		int at = 0;
		// Each search starts one past the previous match; a miss gives -1 + 1 = 0 and fails.
		for (String part : parts) assertTrue((at = output.indexOf(part, at) + 1) > 0, part + " missing, in order, from:\n" + output);
	}

	@Test
	void forwardDashThroughTheMixin() throws Exception {
		String out = run(GAME, SPEAR, "select 3", DASH, "tick 2", "state", "tick");
		assertEquals(1, count(out, FREE));
		// Lunge level 1 moves the player 2 blocks along the look direction, hence z=2.00.
		assertInOrder(out, "[hotbar] 0", "[swing]", "[lunge] 0.00 0.00 2.00", "[sound] minecraft:entity.armadillo.roll", "A forwards dash was attempted.",
				"[particles] 101 minecraft:poof", "[state]", "[hotbar] 3");
	}

	@Test
	void noDashDuringCooldownOrWithoutLungeSpear() throws Exception {
		// The dash 4 ticks after the first falls in the cooldown and the one 10 ticks later does
		// not, so two are logged; an unenchanted spear gives no swing.
		assertEquals(2, count(run(GAME, SPEAR, DASH, "tick 4", DASH, "tick 10", DASH, "tick"), "A forwards dash"));
		assertFalse(run(GAME, "give 0 minecraft:iron_spear", DASH, "tick 3").contains("[swing]"));
	}

	@Test
	void sidestepTurnsBackAndDiagonalIsPlainWhenFree() throws Exception {
		String out = run(GAME, SPEAR, "press key.left", DASH, "tick", "state", "tick 3", "state", "tick 10", "press key.forward", DASH, "tick");
		// The second lunge moves only along z, so with forward and left both held the free version
		// dashes plainly forwards and logs no second sidestep.
		assertInOrder(out, "A sidestep was attempted.", "yaw=-90.0", "[lunge] 2.00 0.00 0.00", "yaw=0.0", "[lunge] 2.00 0.00 2.00");
		assertEquals(1, count(out, "A sidestep"));
	}

	@Test
	void elytraDash() throws Exception {
		assertInOrder(run(GAME, SPEAR, "give 1 minecraft:iron_chestplate", "equip minecraft:elytra", "select 4", "glide", DASH, "tick 7", "state"),
				"[use] minecraft:iron_chestplate", "[hotbar] 0", "[lunge]", "[use] minecraft:elytra", "[jump]", "[hotbar] 4", "gliding=true");
	}

	@Test
	void freeVersionKeepsBaseReach() throws Exception {
		// The zombie at 3.5 is only swung at and the husk at 2.5 is hit, so reach stays at its
		// base value.
		String out = run(GAME, "give 0 minecraft:iron_spear", "spawn zombie 3.5", "attack", "tick 10", "spawn husk 2.5", "attack");
		assertInOrder(out, "[swing]", "[attack] husk");
		assertFalse(out.contains("[reach]"));
	}

	@Test
	void settingsOpenFromKeyCommandAndModMenu() throws Exception {
		String out = run(GAME, "press key.spearcore.open_config", "tick", "/configure", "/configure spearcore", "click Done", "state", "close", "modmenu", "close", "state");
		// Escaped because count splits on a regex; the four are the key, the command, Done
		// returning to a Spearcore parent, and Mod Menu.
		assertEquals(4, count(out, "\\[screen] Spearcore"));
		assertInOrder(out, "[chat] Unknown or incomplete command", "screen=Spearcore", "screen=none");
	}

	@Test
	void flippedSettingActsAtOnceAndAfterRestart() throws Exception {
		// The second run reads what the first saved on Done.
		String out = run(GAME, SPEAR, "/configure spearcore", "click Sound Effects", "click Done", DASH, "tick") + run(GAME, SPEAR, DASH, "tick");
		assertInOrder(out, "Sound Effects: ON", "Sound Effects: OFF", "A forwards dash", "A forwards dash");
		// No [sound] in either run shows OFF acting at once and after restart; the settings file
		// is spearcore.json, not config.json.
		assertFalse(out.contains("[sound]") || Files.exists(dir.resolve("config/spearcore/config.json")));
	}

	@Test
	void refusedLicenceKeyLeavesTheModFree() throws Exception {
		var server = LicenseServer.start(0);
		Files.writeString(Files.createDirectories(dir.resolve("config/spearcore")).resolve("spearcore.json"),
				"{\"licenseKey\": \"KEY\", \"licenseServer\": \"http://localhost:" + server.getAddress().getPort() + "/\"}");
		assertTrue(run(GAME, "tick").contains(FREE));
		server.stop(0);
	}

	@Test
	void configDialogFromFileWithoutDescriptionAndWithoutFile() throws Exception {
		Path file = Files.createDirectories(dir.resolve("config/spearcore")).resolve("config.json");
		// The source resolves against this test JVM's working directory; the copy lands in the
		// child's directory.
		Files.copy(Path.of("config/spearcore/config.json"), file);
		assertInOrder(run(BOOTSTRAP), "spearcore:my_config_dialog", "title=Component[text=Spearcore], externalTitle=Optional[Component[text=Settings",
				"spearcore:first", "spearcore:second");
		Files.writeString(file, "{\"title\": \"Mods\"}");
		assertTrue(run(BOOTSTRAP).contains("title=Component[text=Mods], externalTitle=Optional.empty"));
		Files.delete(file);
		String out = run(BOOTSTRAP);
		assertTrue(out.contains("FileNotFoundException") && !out.contains("my_config_dialog"), out);
	}

	@Test
	void compatBypassesTwoTicksAfterADashAndWhileTheKeyIsHeld() throws Exception {
		// The bypass lapses within the 4 ticks after the dash, then holding the key down turns it
		// on again.
		assertInOrder(run(GAME, SPEAR, "select 3", DASH, "tick 4", "press key.spearcore.dash", "tick"),
				"A forwards dash", "[compat] true", "[hotbar] 3", "[compat] false", "[compat] true");
	}

	public void onInitializeClient() {
		ClientTickEvents.START_CLIENT_TICK.register(client -> {
			if (SpearcoreCompat.shouldBypassSwordcoreFreeHitting() != bypass) System.out.println("[compat] " + (bypass = !bypass));
		});
	}

	// A data bootstrap with two dialogs tagged for the pause screen; prints what it registers.
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		List<ResourceKey<Dialog>> tagged = List.of(TridConfigApi.createDialogKey("first"), TridConfigApi.createDialogKey("second"));
		TridConfigApi.registerConfigDialog(new BootstrapContext<>() {
			public void register(ResourceKey<Dialog> key, Dialog value) {
				System.out.println(key.location() + " " + value);
			}

			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registry) {
				// Only the pause-screen additions tag yields the two keys and any other gives
				// null; the cast through Object retypes the list to the caller's S.
				return tag -> tag.equals(DialogTags.PAUSE_SCREEN_ADDITIONS) ? (List<ResourceKey<S>>) (Object) tagged : null;
			}
		});
	}
}
