/*
 * Turns the parameters of a redirect URL into a Bundle of strings, reading both its query part and
 * its fragment.
 */
package com.android.quanzhi.sdk.weibo;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 解析授权页重定向地址中的参数
 */
public class WeiboResponseParser {

	/**
	 * 将url的查询串与#之后部分中的 k=v&... 解码后放入Bundle
	 */
	public static Bundle parseQueryString(String url) {
		Bundle values = new Bundle();
		if (url == null) {
			return values;
		}
		int q = url.indexOf('?');
		int h = url.indexOf('#');
		if (q >= 0) {
			// The query ends at '#' only when '#' comes after '?'; e.g. "cb?code=1#x=2" gives
			// query "code=1" and fragment "x=2". Fragment pairs are decoded second, so they
			// overwrite equal query keys.
			decodeInto(values, url.substring(q + 1, h > q ? h : url.length()));
		}
		if (h >= 0) {
			decodeInto(values, url.substring(h + 1));
		}
		return values;
	}

	private static void decodeInto(Bundle values, String query) {
		// Empty pairs such as those from "&&" are skipped, and a pair with no '=' maps its key to
		// an empty string.
		for (String pair : query.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq >= 0 ? pair.substring(0, eq) : pair;
			String value = eq >= 0 ? pair.substring(eq + 1) : "";
			try {
				values.putString(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
