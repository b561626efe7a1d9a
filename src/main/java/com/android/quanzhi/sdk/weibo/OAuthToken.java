/*
 * Value holder for an access token and its secret, fixed at construction, plus an optional expiry
 * string set later.
 */
package com.android.quanzhi.sdk.weibo;

/**
 * 微博的access token及其有效期
 */
public class OAuthToken {

	private String token;
	private String secret;
	private String expiresIn;

	public OAuthToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String getToken() {
		return token;
	}

	public String getSecret() {
		return secret;
	}

	/**
	 * @param expiresIn 有效期（秒），可为空
	 */
	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}
}
