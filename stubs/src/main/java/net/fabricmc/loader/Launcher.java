// Stand-in for Fabric Loader: boots Mixin, loads the game and mods through its transformer, makes entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Launcher extends ClassLoader {
	private static final Pattern SHARED = Pattern.compile("(java|javax|jdk|sun|com\\.google|org\\.objectweb|org\\.spongepowered|net\\.fabricmc\\.loader)\\..*");
	static final Launcher LOADER = new Launcher();
	private static final Map<String, List<String>> ENTRYPOINTS = new HashMap<>();
	private static IMixinTransformer transformer;

	private Launcher() { super(Launcher.class.getClassLoader()); }

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
			JsonObject mod;
			try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
				mod = JsonParser.parseReader(reader).getAsJsonObject();
			}
			// Dependencies and environment are not checked here, unlike Fabric Loader.
			if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
				// Only plain class-name strings are accepted; Fabric Loader also allows objects
				// naming an adapter and a value.
				entry.getValue().getAsJsonArray().forEach(name -> ENTRYPOINTS.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).add(name.getAsString()));
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = ((LauncherService) MixinService.getService()).createTransformer();
		LOADER.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static List<Object> entrypoints(String key) throws ReflectiveOperationException {
		List<Object> entrypoints = new ArrayList<>();
		// A new instance is made on every call, whereas Fabric Loader creates each entrypoint once
		// and also accepts Class::member references.
		for (String name : ENTRYPOINTS.getOrDefault(key, List.of())) entrypoints.add(LOADER.loadClass(name).getDeclaredConstructor().newInstance());
		return entrypoints;
	}

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (SHARED.matcher(name).matches()) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) throw new ClassNotFoundException(name);
				byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
