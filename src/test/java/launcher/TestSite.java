/*
 * Runs a local HTTP server on a free port chosen by the system and serves pages by exact request
 * path. It points the site.url property at itself, so code that reads that property talks to this
 * server.
 */
package launcher;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

/**
 * The site on this machine for tests: serves the pages put into it and points site.url at itself.
 */
public class TestSite {
	/**
	 * Concurrent map because the server's handler thread reads pages while tests put them.
	 */
	private final Map<String, byte[]> pages = new ConcurrentHashMap<>();
	private final HttpServer server;

	public TestSite() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = pages.get(exchange.getRequestURI().getPath());
			// Unknown paths get a 404 with no body. The query string plays no part in the lookup.
			exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if(page != null) {
					out.write(page);
				}
			}
		});
		server.start();
		System.setProperty("site.url", url());
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void put(String path, String page) {
		pages.put(path, page.getBytes(StandardCharsets.UTF_8));
	}

	public void stop() {
		server.stop(0);
	}
}
