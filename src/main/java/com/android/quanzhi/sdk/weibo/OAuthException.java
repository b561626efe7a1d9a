/*
 * Checked exception that carries either a "status body" message or the underlying IOException as
 * its cause.
 */
package com.android.quanzhi.sdk.weibo;

/**
 * 微博接口请求失败：HTTP状态码不是200，或网络异常
 */
public class OAuthException extends Exception {

	private static final long serialVersionUID = 1L;

	public OAuthException(String msg) {
		super(msg);
	}

	public OAuthException(Throwable cause) {
		super(cause);
	}
}
