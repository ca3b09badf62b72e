// Stand-in for the app-links server: on this machine's loopback, it answers a POST that carries the
// form field packagename, on any path, with the apps of stubs/applinks/apps.json, and a GET with their icon.
package applinks;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppLinksServer implements HttpHandler {
	private static String baseUrl;

	/** Starts the server once and gives its base URL. */
	public static synchronized String start() throws IOException {
		if (baseUrl == null) {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", new AppLinksServer());
			server.start();
			baseUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
		}
		return baseUrl;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] body = new byte[0];
		int status = 400;
		if (exchange.getRequestMethod().equals("GET")) {
			body = Files.readAllBytes(Paths.get("stubs/applinks/icon.png"));
			status = 200;
		} else if (form.matches("(.*&)?packagename=[^&]+(&.*)?")) {
			body = new String(Files.readAllBytes(Paths.get("stubs/applinks/apps.json")), StandardCharsets.UTF_8)
					.replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
			status = 200;
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
