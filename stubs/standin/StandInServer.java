/*
 * Stand-in for the outside servers the app calls (the news site, the comments service, the
 * ad-mediation server). Not part of the app: it runs inside the JVM of the tests and of the start
 * command, on 127.0.0.1:80 and :443 (TLS, key store stubs/standin.jks), and stubs/hosts sends the
 * code's fixed host names there. A request goes to the handler registered for its Host header;
 * any other host is served from files: <site folder>/<host>/<path with query>, 404 when missing.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

	/** A handler answers the requests of one host. */
	public interface Handler {
		/** Returns the response body for the request, or null for a 404. */
		byte[] handle(String method, String pathAndQuery, byte[] body) throws IOException;
	}

	private static final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
	private static File site;
	private static boolean started;

	private StandInServer() {
	}

	/** Starts the server once per JVM, serving files from the given folder. */
	public static synchronized void start(File siteFolder) throws Exception {
		site = siteFolder.getAbsoluteFile();
		if (started) {
			return;
		}
		InetAddress local = InetAddress.getByName("127.0.0.1");
		HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 50);
		http.createContext("/", StandInServer::dispatch);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();

		KeyStore ks = KeyStore.getInstance("JKS");
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("standin.dir", "stubs"), "standin.jks"))) {
			ks.load(in, "standin".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "standin".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", StandInServer::dispatch);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
		started = true;
	}

	/** Starts the server on the sample site stubs/site. */
	public static void start() throws Exception {
		start(new File(System.getProperty("standin.dir", "stubs"), "site"));
	}

	/** Routes every request for a host to the handler. */
	public static void register(String host, Handler handler) {
		handlers.put(host, handler);
	}

	private static void dispatch(HttpExchange ex) throws IOException {
		try {
			String host = ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
			String path = ex.getRequestURI().getRawPath();
			String query = ex.getRequestURI().getRawQuery();
			String pathAndQuery = query == null ? path : path + "?" + query;
			byte[] body = ex.getRequestBody().readAllBytes();
			Handler handler = handlers.get(host);
			byte[] answer = handler != null ? handler.handle(ex.getRequestMethod(), pathAndQuery, body)
					: file(host, pathAndQuery);
			if (answer == null) {
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(answer);
				}
			}
		} catch (RuntimeException | IOException e) {
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private static byte[] file(String host, String pathAndQuery) throws IOException {
		File f = new File(new File(site, host), pathAndQuery);
		if (!f.getCanonicalPath().startsWith(site.getCanonicalPath()) || !f.isFile()) {
			return null;
		}
		return Files.readAllBytes(f.toPath());
	}
}
