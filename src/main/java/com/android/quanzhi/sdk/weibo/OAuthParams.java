/*
 * Collects request parameters in insertion order and renders them as the encoded string
 * HttpRequestTask uses as GET query or POST body.
 */
package com.android.quanzhi.sdk.weibo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 微博接口的请求参数，保持添加的顺序
 */
public class OAuthParams {

	private Map<String, String> params = new LinkedHashMap<String, String>();

	public void add(String key, String value) {
		// Re-adding an existing key replaces its value but keeps its first position in the output.
		params.put(key, value);
	}

	/**
	 * @return k1=v1&k2=v2 形式的URL编码串
	 */
	public String encodeUrl() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
				// A null value still emits its key, e.g. a=1 then b=null gives "a=1&b=".
				if (e.getValue() != null) {
					sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}
}
