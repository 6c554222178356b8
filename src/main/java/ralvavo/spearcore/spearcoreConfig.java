/*
 * Holds the client settings, each switch on by default with an empty licence key and server, and
 * reads or writes them as pretty-printed JSON at config/spearcore/spearcore.json, relative to the
 * working directory.
 */
package ralvavo.spearcore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

public class spearcoreConfig {
	private static final Path FILE = Path.of("config/spearcore/spearcore.json");

	public boolean dashing = true;
	public boolean omnidirectionalDashing = true;
	public boolean soundEffects = true;
	public boolean particleEffects = true;
	public boolean chatLogs = true;
	public boolean rangeExtensions = true;
	public String licenseKey = "";
	public String licenseServer = "";

	public static spearcoreConfig load() {
		try (Reader reader = Files.newBufferedReader(FILE)) {
			// Keys absent from the file keep their defaults, as Gson builds the object through the
			// no-argument constructor.
			return new Gson().fromJson(reader, spearcoreConfig.class);
		} catch (IOException e) {
			// A missing or unreadable file gives all defaults.
			return new spearcoreConfig();
		}
	}

	public void save() {
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, new GsonBuilder().setPrettyPrinting().create().toJson(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
