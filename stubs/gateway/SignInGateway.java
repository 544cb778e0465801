/*
 * Stand-in for the company's sign-in gateway (http://gateway.example/integration-server/RequestGateway),
 * which can't be had here. A small HTTP server on loopback: a POST to /integration-server/RequestGateway
 * with Basic credentials of an account in its own list (stubs/gateway/accounts.txt) answers
 * {"status":"SUCCESS","data":[{"unitCode":…,"userCode":…}]}; any other credentials answer a FAILURE
 * status. The app keeps its URL: point the JVM at this server with the proxy settings
 * http.proxyHost=127.0.0.1 and http.proxyPort=<its port>.
 * Run alone: java -cp target/classes gateway.SignInGateway [port] [accounts file]
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SignInGateway {
	public static final String DEFAULT_ACCOUNTS = "stubs/gateway/accounts.txt";
	private static final String PATH = "/integration-server/RequestGateway";

	/** user name -> {password, unit code, user code} */
	private final Map<String, String[]> accounts = new HashMap<String, String[]>();
	private final AtomicInteger requests = new AtomicInteger();
	private final HttpServer server;

	/** Starts serving on loopback; port 0 takes a free port. */
	public SignInGateway(int port, String accountsFile) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(accountsFile));
		String line;
		while ((line = reader.readLine()) != null) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length == 4 && !fields[0].startsWith("#")) {
				accounts.put(fields[0], new String[] { fields[1], fields[2], fields[3] });
			}
		}
		reader.close();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** How many sign-in requests have reached the gateway. */
	public int getRequestCount() {
		return requests.get();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		InputStream body = exchange.getRequestBody();
		while (body.read() != -1) {
		}
		if (!"POST".equals(exchange.getRequestMethod())) {
			send(exchange, 405, "{\"status\":\"FAILURE\",\"message\":\"POST only\"}");
			return;
		}
		requests.incrementAndGet();
		String[] account = null;
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization != null && authorization.startsWith("Basic ")) {
			try {
				String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
						StandardCharsets.UTF_8);
				int colon = credentials.indexOf(':');
				if (colon > 0) {
					String[] listed = accounts.get(credentials.substring(0, colon));
					if (listed != null && listed[0].equals(credentials.substring(colon + 1))) {
						account = listed;
					}
				}
			} catch (IllegalArgumentException e) {
				account = null;
			}
		}
		if (account == null) {
			send(exchange, 200, "{\"status\":\"FAILURE\",\"data\":[]}");
		} else {
			send(exchange, 200, "{\"status\":\"SUCCESS\",\"data\":[{\"unitCode\":\"" + account[1]
					+ "\",\"userCode\":\"" + account[2] + "\"}]}");
		}
	}

	private static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Points this JVM's HTTP connections at the gateway, as a proxy on loopback. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(getPort()));
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		SignInGateway gateway = new SignInGateway(port, args.length > 1 ? args[1] : DEFAULT_ACCOUNTS);
		System.out.println("Sign-in gateway stand-in on 127.0.0.1:" + gateway.getPort()
				+ "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + gateway.getPort());
	}
}
