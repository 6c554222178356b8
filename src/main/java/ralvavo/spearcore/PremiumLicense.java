/*
 * Grants premium only when init posts the configured licence key to the configured server and gets
 * HTTP 200 back under a five-second request timeout; any exception denies it, and forced free mode
 * overrides a grant.
 */
package ralvavo.spearcore;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

public class PremiumLicense {
	private static boolean entitled = false;

	public static void init() {
		// The config must already be loaded, since this read sits outside the try.
		spearcoreConfig config = SpearcoreClient.spearConfig;
		if (config.licenseKey.isEmpty() || config.licenseServer.isEmpty()) {
			return;
		}
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(config.licenseServer))
					.timeout(Duration.ofSeconds(5))
					.POST(HttpRequest.BodyPublishers.ofString(config.licenseKey))
					.build();
			entitled = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode() == 200;
		} catch (Exception e) {
			entitled = false;
		}
	}

	public static boolean isEntitled() {
		return entitled && !SpearcoreClient.forceFreeMode;
	}
}
