/*
 * Stand-in for the company's sign-in gateway (https://gateway.example/integration-server/RequestGateway),
 * which can't be had here. A small HTTPS server on loopback: a POST to /integration-server/RequestGateway
 * with Basic credentials of an account in its own list (stubs/gateway/accounts.txt) answers
 * {"status":"SUCCESS","data":[{"unitCode":…,"userCode":…}]}; any other credentials answer a FAILURE
 * status. It serves TLS with the certificate for gateway.example that the build makes in
 * target/gateway.p12 (password "gateway"). The app keeps its URL: point the JVM at this server with
 * the proxy settings https.proxyHost=127.0.0.1 and https.proxyPort=<its port>, and trust that file
 * (javax.net.ssl.trustStore); its port takes the CONNECT of a proxy and passes the tunnel on.
 * Run alone: java -cp target/classes gateway.SignInGateway [port] [accounts file]
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SignInGateway {
	public static final String DEFAULT_ACCOUNTS = "stubs/gateway/accounts.txt";
	public static final String KEYSTORE = "target/gateway.p12";
	private static final char[] KEYSTORE_PASSWORD = "gateway".toCharArray();
	private static final String PATH = "/integration-server/RequestGateway";

	/** user name -> {password, unit code, user code} */
	private final Map<String, String[]> accounts = new HashMap<String, String[]>();
	private final AtomicInteger requests = new AtomicInteger();
	private final HttpsServer server;
	private final ServerSocket proxy;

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
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		proxy = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				acceptTunnels();
			}
		}, "gateway-proxy");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private static SSLContext serverContext() throws IOException {
		try {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			FileInputStream in = new FileInputStream(KEYSTORE);
			keys.load(in, KEYSTORE_PASSWORD);
			in.close();
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, KEYSTORE_PASSWORD);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** The port that takes a proxy's CONNECT. */
	public int getPort() {
		return proxy.getLocalPort();
	}

	private void acceptTunnels() {
		while (true) {
			final Socket client;
			try {
				client = proxy.accept();
			} catch (IOException e) {
				return;
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					tunnel(client);
				}
			}).start();
		}
	}

	/** Reads a CONNECT request up to its blank line, answers 200 and joins the client to the TLS server. */
	private void tunnel(Socket client) {
		try {
			InputStream in = client.getInputStream();
			int lastFour = 0;
			int b;
			while ((b = in.read()) != -1 && (lastFour = (lastFour << 8) | b) != 0x0D0A0D0A) {
			}
			final Socket upstream = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
			final OutputStream toClient = client.getOutputStream();
			toClient.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						pipe(upstream.getInputStream(), toClient);
					} catch (IOException e) {
					}
				}
			}).start();
			pipe(in, upstream.getOutputStream());
			upstream.close();
		} catch (IOException e) {
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}

	private static void pipe(InputStream from, OutputStream to) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = from.read(buffer)) != -1) {
			to.write(buffer, 0, n);
			to.flush();
		}
	}

	/** How many sign-in requests have reached the gateway. */
	public int getRequestCount() {
		return requests.get();
	}

	public void stop() {
		server.stop(0);
		try {
			proxy.close();
		} catch (IOException e) {
		}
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

	/** Points this JVM's HTTPS connections at the gateway, as a proxy on loopback, and trusts its certificate. */
	public void useAsProxy() {
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", Integer.toString(getPort()));
		System.setProperty("javax.net.ssl.trustStore", KEYSTORE);
		System.setProperty("javax.net.ssl.trustStorePassword", new String(KEYSTORE_PASSWORD));
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		SignInGateway gateway = new SignInGateway(port, args.length > 1 ? args[1] : DEFAULT_ACCOUNTS);
		System.out.println("Sign-in gateway stand-in on 127.0.0.1:" + gateway.getPort()
				+ "; run the app with -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + gateway.getPort()
				+ " -Djavax.net.ssl.trustStore=" + KEYSTORE + " -Djavax.net.ssl.trustStorePassword=gateway");
	}
}
