/*
 * Sends one HTTP request per call on a freshly started thread. The parameters are URL-encoded and
 * either appended to the URL for GET or written as a form body for POST. The response is read as
 * UTF-8. The callback then runs on that background thread, with the body on status 200 or an
 * OAuthException otherwise. An IOException during the exchange is also routed to onError.
 */
package com.android.quanzhi.sdk.weibo;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在新线程中请求微博接口，结果交给OAuthCallback（在该线程中回调）
 */
public class HttpRequestTask {

	private final OAuthClient client;

	public HttpRequestTask(OAuthClient client) {
		this.client = client;
	}

	/**
	 * @param httpMethod "GET" 或 "POST"
	 */
	public void request(Context context, final String url, final OAuthParams params,
			final String httpMethod, final OAuthCallback callback) {
		new Thread() {
			@Override
			public void run() {
				try {
					execute(url, params, httpMethod, callback);
				} catch (IOException e) {
					callback.onError(new OAuthException(e));
				}
			}
		}.start();
	}

	private void execute(String url, OAuthParams params, String httpMethod,
			OAuthCallback callback) throws IOException {
		String query = params.encodeUrl();
		boolean post = "POST".equals(httpMethod);
		// For GET the query is joined with '&' if the URL already holds a '?', else with '?'; e.g.
		// "a/show.json" plus "uid=1" becomes "a/show.json?uid=1".
		HttpURLConnection conn = (HttpURLConnection) new URL(post ? url
				: url + (url.indexOf('?') >= 0 ? "&" : "?") + query).openConnection();
		// Both timeouts are 20 seconds, so a stalled server ends in an IOException that reaches
		// onError.
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		conn.setRequestMethod(post ? "POST" : "GET");
		if (post) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(query.getBytes("UTF-8"));
			out.close();
		}
		int status = conn.getResponseCode();
		// getInputStream throws for status 400 and above, so the error stream is read instead to
		// keep the server's error body; it may be null, which read turns into "".
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		String body = read(in);
		conn.disconnect();
		// Only exactly 200 counts as success; any other code goes to onError as "<status> <body>".
		if (status == HttpURLConnection.HTTP_OK) {
			callback.onSuccess(body);
		} else {
			callback.onError(new OAuthException(status + " " + body));
		}
	}

	/**
	 * Drains the stream in 4 KB chunks and decodes the whole buffer as UTF-8 at the end, so a
	 * multi-byte character split across chunks still decodes correctly.
	 */
	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toString("UTF-8");
	}
}
