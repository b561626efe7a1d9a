/*
 * Stand-in for Sina Weibo's OAuth2 sign-in service (a sign-in service, not rebuilt): just enough of
 * https://api.weibo.com for the app's OAuth classes (sdk.weibo) to sign a user in:
 *   GET  /oauth2/authorize     a sign-in page; POST /oauth2/authorize redirects to redirect_uri?code=...
 *                              (or ?error=access_denied&error_code=21330 when the user declines)
 *   POST /oauth2/access_token  code -> {access_token, remind_in, expires_in, uid}
 *   GET  /2/users/show.json    access_token + uid -> {id, screen_name, profile_image_url, avatar_large}
 * It listens on port 443 of the address api.weibo.com resolves to (stubs/hosts), with the self-signed
 * certificate in stubs/weibo.jks (password changeit), which the JVM also trusts (-Djavax.net.ssl.trustStore).
 * Started by jobsite.JobSiteServer.ensureStarted()/main.
 */
package weibo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeiboServer implements HttpHandler {
	public static final String HOST = "api.weibo.com";

	/** Weibo accounts by name: name -> uid. */
	private final Map<String, String> uids = new HashMap<String, String>();
	/** One-time authorization codes -> uid; access tokens -> uid. */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private long nextUid = 5000000001L;

	/** Starts the stand-in (called once per JVM by jobsite.JobSiteServer.ensureStarted). */
	public static void start() throws Exception {
		String path = System.getProperty("javax.net.ssl.trustStore", "stubs/weibo.jks");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
		KeyStore ks = KeyStore.getInstance("JKS");
		InputStream in = new FileInputStream(path);
		ks.load(in, password);
		in.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 443), 50);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new WeiboServer());
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/**
	 * For tests, which can't drive the sign-in page in a WebView: signs the named Weibo account in through
	 * the running stand-in, as the page's form does, and returns the authorization code of the redirect.
	 */
	public static String authorizeCode(String account, String redirectUri) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("https://" + HOST + "/oauth2/authorize").openConnection();
		c.setInstanceFollowRedirects(false);
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = c.getOutputStream();
		out.write(("action=allow&account=" + URLEncoder.encode(account, "UTF-8") + "&redirect_uri="
				+ URLEncoder.encode(redirectUri, "UTF-8")).getBytes("UTF-8"));
		out.close();
		String location = c.getHeaderField("Location");
		c.disconnect();
		return location == null || !location.contains("code=") ? null : location.substring(location.indexOf("code=") + 5);
	}

	@Override
	public void handle(HttpExchange ex) {
		try {
			Map<String, String> p = new HashMap<String, String>();
			parse(ex.getRequestURI().getRawQuery(), p);
			parse(new String(readAll(ex.getRequestBody()), "UTF-8"), p);
			String path = ex.getRequestURI().getPath();
			synchronized (this) {
				if (path.equals("/oauth2/authorize")) {
					authorize(ex, p);
				} else if (path.equals("/oauth2/access_token")) {
					String uid = codes.remove(value(p, "code"));
					// Only the code and a non-empty client_id are checked here; client_secret,
					// grant_type and redirect_uri, which a real OAuth2 token request must also
					// carry, are ignored.
					if (uid == null || value(p, "client_id").length() == 0) {
						send(ex, 400, "{\"error\":\"invalid_grant\",\"error_code\":21325,\"error_description\":\"invalid authorization code\"}");
						return;
					}
					String token = "2.00" + hex(12);
					tokens.put(token, uid);
					send(ex, 200, "{\"access_token\":\"" + token + "\",\"remind_in\":\"157679999\",\"expires_in\":157679999,\"uid\":\"" + uid + "\"}");
				} else if (path.equals("/2/users/show.json")) {
					// Tokens stay valid until the JVM exits, since expires_in is never enforced,
					// unlike the real service.
					String uid = tokens.get(value(p, "access_token"));
					if (uid == null || !uid.equals(value(p, "uid"))) {
						send(ex, 400, "{\"error\":\"invalid_access_token\",\"error_code\":21332}");
						return;
					}
					String name = "";
					for (Map.Entry<String, String> e : uids.entrySet()) {
						if (e.getValue().equals(uid)) {
							name = e.getKey();
						}
					}
					send(ex, 200, "{\"id\":" + uid + ",\"idstr\":\"" + uid + "\",\"screen_name\":" + quote(name) + ",\"name\":"
							+ quote(name) + ",\"profile_image_url\":\"https://" + HOST + "/avatar/50/" + uid
							+ "\",\"avatar_large\":\"https://" + HOST + "/avatar/180/" + uid + "\"}");
				} else {
					send(ex, 404, "{\"error\":\"not found\",\"error_code\":10404}");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	/** GET shows the sign-in page; POST (the page's form) redirects back to the app with a code or an error. */
	private void authorize(HttpExchange ex, Map<String, String> p) throws Exception {
		String redirect = value(p, "redirect_uri");
		if (ex.getRequestMethod().equals("GET")) {
			send(ex, 200, "<html><head><meta charset=\"UTF-8\"><title>\u5fae\u535a\u767b\u5f55</title></head><body>"
					+ "<form method=\"post\" action=\"/oauth2/authorize\">"
					+ "<input type=\"hidden\" name=\"client_id\" value=\"" + attr(value(p, "client_id")) + "\"/>"
					+ "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + attr(redirect) + "\"/>"
					+ "\u5fae\u535a\u8d26\u53f7 <input name=\"account\"/> \u5bc6\u7801 <input type=\"password\" name=\"password\"/>"
					+ "<button name=\"action\" value=\"allow\">\u767b\u5f55\u5e76\u6388\u6743</button>"
					+ "<button name=\"action\" value=\"deny\">\u53d6\u6d88</button></form></body></html>");
			return;
		}
		String account = value(p, "account").trim();
		String sep = redirect.contains("?") ? "&" : "?";
		if (!value(p, "action").equals("allow") || account.length() == 0) {
			redirect(ex, redirect + sep + "error=access_denied&error_code=21330");
			return;
		}
		// The password field is never read: any non-empty account name signs in, and an unknown
		// name gets a fresh uid on first use, unlike the real service, which checks credentials.
		String uid = uids.get(account);
		if (uid == null) {
			uid = String.valueOf(nextUid++);
			uids.put(account, uid);
		}
		String code = hex(16);
		codes.put(code, uid);
		redirect(ex, redirect + sep + "code=" + code);
	}

	private static String value(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	private String hex(int bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes; i++) {
			sb.append(String.format("%02x", random.nextInt(256)));
		}
		return sb.toString();
	}

	private static String attr(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private static void parse(String s, Map<String, String> into) throws Exception {
		if (s == null) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void redirect(HttpExchange ex, String location) throws Exception {
		ex.getResponseHeaders().set("Location", location);
		ex.sendResponseHeaders(302, -1);
	}

	private static void send(HttpExchange ex, int status, String body) throws Exception {
		byte[] b = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
		ex.sendResponseHeaders(status, b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}
