/*
 * Contract used by HttpRequestTask: onSuccess gets the raw body of a 200 response, onError every
 * other outcome.
 */
package com.android.quanzhi.sdk.weibo;

/**
 * 微博接口请求的回调，可能在后台线程中调用
 */
public interface OAuthCallback {

	void onSuccess(String response);

	void onError(OAuthException e);
}
