/*
 * Stand-in for the job site's API server (api.jobsite.example), which can't be had: a small working
 * replacement on the JDK's HTTP server, answering the app's POST /v1/... actions with {code, message, data}
 * over an in-memory store. It listens on port 80 of the address that "api.jobsite.example" resolves to
 * (a setting: -Djdk.net.hosts.file=stubs/hosts), and starts the Weibo sign-in stand-in beside it.
 *
 * Alone (from the project folder, as root for ports 80/443, after mvn compile):
 *         java -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/weibo.jks \
 *              -Djavax.net.ssl.trustStorePassword=changeit -cp target/classes jobsite.JobSiteServer
 * Tests:  jobsite.JobSiteServer.ensureStarted();
 */
package jobsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JobSiteServer implements HttpHandler {
	public static final String HOST = "api.jobsite.example";
	private static final String STARTED = "jobsite.server.started";

	private final Api api;

	JobSiteServer(Api api) {
		this.api = api;
	}

	public static void main(String[] args) throws Exception {
		ensureStarted();
		System.out.println("job site stand-in on http://" + HOST + ":80 ("
				+ InetAddress.getByName(HOST).getHostAddress() + "); Weibo stand-in on https://"
				+ weibo.WeiboServer.HOST + ":443");
	}

	/**
	 * Starts the job-site server and the Weibo stand-in, once per JVM: the mark is a System property, so a
	 * second call (also from a class loaded again by another class loader, as Robolectric does) does nothing.
	 */
	public static synchronized void ensureStarted() {
		if (System.getProperty(STARTED) != null) {
			return;
		}
		try {
			Store store = new Store();
			store.loadSeed();
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 80), 50);
			server.createContext("/", new JobSiteServer(new Api(store)));
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			weibo.WeiboServer.start();
			System.setProperty(STARTED, "true");
		} catch (Exception e) {
			throw new IllegalStateException("job site stand-in did not start", e);
		}
	}

	/** The last verification code "sent by SMS" to this mobile (what a user would read on the phone), or null. */
	public static String lastMobileCode(String mobile) {
		return System.getProperty("jobsite.sms." + mobile);
	}

	/** The text of the last captcha image the import step showed, or null. */
	public static String lastCaptcha() {
		return System.getProperty("jobsite.captcha");
	}

	/** The request as the handlers see it: parameters (query, form or multipart fields) and an uploaded file. */
	static class Request {
		String path;
		Map<String, String> params = new HashMap<String, String>();
		String fileName;
		byte[] fileData;

		String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v.trim();
		}
	}

	/** A JSON envelope, or file bytes with a download name. */
	static class Reply {
		int code;
		String message = "";
		Object data = Json.obj();
		byte[] file;
		String fileName;

		static Reply ok(Object data) {
			Reply r = new Reply();
			r.data = data;
			return r;
		}

		static Reply fail(int code, String message) {
			Reply r = new Reply();
			r.code = code;
			r.message = message;
			return r;
		}
	}

	@Override
	public void handle(HttpExchange ex) {
		Reply reply;
		try {
			Request req = read(ex);
			String problem = req.path.equals("/v1/client/register.json") ? null : checkSignature(ex, req);
			reply = problem != null ? Reply.fail(10001, problem) : api.handle(req);
		} catch (Exception e) {
			e.printStackTrace();
			reply = Reply.fail(10000, "\u670d\u52a1\u5668\u9519\u8bef");
		}
		try {
			byte[] body;
			if (reply.file != null) {
				body = reply.file;
				if (reply.fileName != null) {
					ex.getResponseHeaders().set("Content-Type", "application/octet-stream;charset=UTF-8");
					ex.getResponseHeaders().set("Content-Disposition",
							"attachment; filename=\"" + URLEncoder.encode(reply.fileName, "UTF-8") + "\"");
				} else {
					ex.getResponseHeaders().set("Content-Type", "image/jpeg");
				}
			} else {
				body = Json.write(Json.obj("code", reply.code, "message", reply.message, "data", reply.data)).getBytes("UTF-8");
				ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			}
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static Request read(HttpExchange ex) throws Exception {
		Request req = new Request();
		req.path = ex.getRequestURI().getRawPath();
		parseForm(ex.getRequestURI().getRawQuery(), req.params);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).trim(), req);
		} else {
			parseForm(new String(body, "UTF-8"), req.params);
		}
		return req;
	}

	/** key=value&...; a bare key (a null value in the app) reads as "". */
	static void parseForm(String s, Map<String, String> into) throws Exception {
		if (s == null || s.length() == 0) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Request req) throws Exception {
		if (boundary.startsWith("\"")) {
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the delimiter
			int next = indexOf(body, ("\r\n--" + boundary).getBytes("ISO-8859-1"), start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
			if (headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, "UTF-8");
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
			String name = attr(head, "name");
			String fileName = attr(head, "filename");
			if (fileName != null) {
				req.fileName = fileName;
				req.fileData = content;
			} else if (name != null) {
				// FileUploader writes a null field value as the text "null"
				String v = new String(content, "UTF-8");
				req.params.put(name, v.equals("null") ? "" : v);
			}
			pos = next + 2;
		}
	}

	private static String attr(String head, String key) {
		for (String piece : head.split("[;\r\n]")) {
			piece = piece.trim();
			if (piece.startsWith(key + "=")) {
				String v = piece.substring(key.length() + 1);
				return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
			}
		}
		return null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/**
	 * Checks the quanzhi-signature header as SignatureUtil makes it: sign = Base64(HmacSHA1(secret,
	 * concat(sorted [path, token, timestamp, version]))), path being the request path with its query.
	 * Returns the problem, or null when the signature holds.
	 */
	private String checkSignature(HttpExchange ex, Request req) throws Exception {
		String header = ex.getRequestHeaders().getFirst("quanzhi-signature");
		if (header == null) {
			return "\u7f3a\u5c11\u7b7e\u540d";
		}
		Map<String, String> h = new HashMap<String, String>();
		parseForm(header, h);
		String token = h.get("token"), sign = h.get("sign"), version = h.get("version"), timestamp = h.get("timestamp");
		String secret = token == null ? null : api.secretOf(token);
		if (secret == null || secret.length() == 0 || sign == null || version == null || timestamp == null) {
			return "\u4ee4\u724c\u65e0\u6548";
		}
		String query = ex.getRequestURI().getRawQuery();
		String path = req.path + (query == null ? "" : "?" + query);
		List<String> list = Arrays.asList(path, token, timestamp, version);
		Collections.sort(list);
		StringBuilder sb = new StringBuilder();
		for (String s : list) {
			sb.append(s);
		}
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA1"));
		String expected = java.util.Base64.getEncoder().encodeToString(mac.doFinal(sb.toString().getBytes("UTF-8")));
		return expected.equals(sign) ? null : "\u7b7e\u540d\u9519\u8bef";
	}
}
