/*
 * Holds the Weibo OAuth 2.0 settings for the process: API endpoints, app key and secret, redirect
 * URL and current access token. The key and secret are static, so every instance shares them.
 * prepareAuthorize builds the authorization page URL from the key and redirect URL, so
 * setRedirectUrl must be called first with a non-null value, because URLEncoder.encode cannot
 * encode null.
 */
package com.android.quanzhi.sdk.weibo;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 新浪微博OAuth2.0（授权码方式）的客户端，单例：保存应用的key与secret、回调地址、access token，
 * 并生成授权页的地址。
 */
public class OAuthClient {

	public static String serverUrl = "https://api.weibo.com/2/";
	public static String accessTokenUrl = "https://api.weibo.com/oauth2/access_token";
	public static String authorizeBaseUrl = "https://api.weibo.com/oauth2/authorize";

	private static String appKey = "YOUR_SINA_WEIBO_APP_KEY";
	private static String appSecret = "YOUR_SINA_WEIBO_APP_SECRET";

	private static OAuthClient instance;

	/** prepareAuthorize之后的授权页地址 */
	public String authorizeUrl;

	private String redirectUrl;
	private OAuthToken accessToken;

	/**
	 * Lazily creates the single instance; synchronized so two threads calling it first cannot each
	 * create one.
	 */
	public static synchronized OAuthClient getInstance() {
		if (instance == null) {
			instance = new OAuthClient();
		}
		return instance;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getAppSecret() {
		return appSecret;
	}

	/**
	 * 设置应用的key与secret，空值不覆盖已有的值
	 */
	public void setConsumerKeys(String key, String secret) {
		// Because the key and secret are static fields, a change here affects every caller, not
		// only this instance.
		if (key != null && key.length() > 0) {
			appKey = key;
		}
		if (secret != null && secret.length() > 0) {
			appSecret = secret;
		}
	}

	public void setRedirectUrl(String url) {
		redirectUrl = url;
	}

	public String getCallbackUrl() {
		return redirectUrl;
	}

	/**
	 * 生成授权页地址（移动版页面，返回code）
	 */
	public void prepareAuthorize(Activity activity) {
		try {
			// The redirect URL is percent-encoded because it sits inside a query value; the app
			// key is appended as is.
			authorizeUrl = authorizeBaseUrl + "?client_id=" + appKey
					+ "&redirect_uri=" + URLEncoder.encode(redirectUrl, "UTF-8")
					+ "&response_type=code&display=mobile";
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every JVM must support, so this branch is not expected to run.
			throw new RuntimeException(e);
		}
	}

	public OAuthToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(OAuthToken token) {
		accessToken = token;
	}
}
