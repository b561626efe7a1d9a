/*
 * Wraps the Weibo OAuth flow around a shared OAuthClient and the preference store.
 * launchAuthActivity first drops a token stored more than seven days ago, configures the client
 * through authorize, and opens WeiboAuthActivity with the client's authorize URL. The code
 * returned from that screen goes to requestAccessToken, which POSTs it with the app key and
 * secret. Once the client holds an access token, fetchUserInfo GETs the user profile.
 * parseUserInfo or parseWeiboDto turn the JSON reply into a WeiboDto. Callbacks receive every
 * network result asynchronously through HttpRequestTask.
 */
package com.android.quanzhi.controller.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.quanzhi.common.DtoSerializer;
import com.android.quanzhi.controller.dto.WeiboDto;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.sdk.weibo.HttpRequestTask;
import com.android.quanzhi.sdk.weibo.OAuthCallback;
import com.android.quanzhi.sdk.weibo.OAuthClient;
import com.android.quanzhi.sdk.weibo.OAuthParams;
import com.android.quanzhi.sdk.weibo.OAuthToken;
import com.android.quanzhi.view.activity.sinaweibo.WeiboAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaWeiboManager
{
	private static SinaWeiboManager instance = null;
	
	/**
	 * The same redirect value is sent in both authorize and requestAccessToken, so the two steps
	 * always use one redirect.
	 */
	private static String callbackUrl = "http://api.app.example/oauth/callback_sina";

	public static WeiboDto parseWeiboDto(String content)
	{
		// Starts with an empty DTO so that a parse failure of any kind returns an empty WeiboDto
		// rather than null.
		WeiboDto weiboObj = new WeiboDto();
		try
		{
			JSONObject json = new JSONObject(content);
			weiboObj = DtoSerializer.fromJson(WeiboDto.class, json);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return weiboObj;
	}

	/**
	 * @return default instance
	 */
	public synchronized static SinaWeiboManager getInstance()
	{
		if (null == instance)
			instance = new SinaWeiboManager();
		return instance;
	}

	/**
	 * 清除过期的token
	 * 
	 * @param context
	 */
	public static void clearExpiredToken(Context context)
	{

		// 判断是否过期
		if (!"".equals(PreferenceStore.getInstance().getString("sina_weibo_token")))
		{
			// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days and still fits in an
			// int. The stored fetch time is compared with the current time in milliseconds.
			if (System.currentTimeMillis() - Long.valueOf(PreferenceStore.getInstance().getString("sina_weibo_get_token_time")) > 7 * 24 * 60 * 60 * 1000)
			{
				// Clearing to an empty string, rather than removing the key, keeps the empty-token
				// test above working, because getString also returns an empty string for a missing
				// key.
				PreferenceStore.getInstance().putString("sina_weibo_token", "");
				PreferenceStore.getInstance().putString("sina_weibo_expires_in", "");
			}
		}
	}

	/**
	 * 解析json数据
	 * 
	 * @param data
	 * @return
	 */
	public static WeiboDto parseUserInfo(String data)
	{
		WeiboDto weiBoDto = new WeiboDto();
		try
		{
			JSONObject json = new JSONObject(data);
			// The setters run in order, so a JSONException on a later key still returns the fields
			// that were set before it.
			weiBoDto.setNickName(json.getString("screen_name"));
			weiBoDto.setImageUrl(json.getString("profile_image_url"));
			weiBoDto.setImageLargeUrl(json.getString("avatar_large"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return weiBoDto;
	}

	/**
	 * 请求授权
	 * 
	 * @param activity
	 * @param client
	 */
	public void authorize(Activity activity, OAuthClient client)
	{
		// The client parameter is ignored. The shared OAuthClient singleton is the one configured
		// here, and the later steps read it.
		OAuthClient oAuthClient = OAuthClient.getInstance();
		oAuthClient.setConsumerKeys("", "");
		oAuthClient.setRedirectUrl(callbackUrl);
		oAuthClient.prepareAuthorize(activity);

	}

	/**
	 * 请求AccessToken信息
	 * 
	 * @param context
	 * @param code
	 * @param callback
	 */
	public void requestAccessToken(Context context, String code, OAuthCallback callback)
	{
		OAuthClient oAuthClient = OAuthClient.getInstance();
		OAuthParams params = new OAuthParams();
		// This is the standard authorization_code grant: app credentials, the code from the auth
		// screen, and the same redirect URI.
		params.add("client_id", OAuthClient.getAppKey());

		params.add("client_secret", OAuthClient.getAppSecret());
		params.add("grant_type", "authorization_code");
		params.add("code", code);
		params.add("redirect_uri", callbackUrl);
		String url = OAuthClient.accessTokenUrl;
		new HttpRequestTask(oAuthClient).request(context, url, params, "POST", callback);
	}

	/**
	 * 启动第三方登陆
	 * 
	 * @param activity
	 */
	public boolean launchAuthActivity(Activity activity)
	{
		clearExpiredToken(activity);
		SinaWeiboManager weiboManager = SinaWeiboManager.getInstance();
		OAuthClient oAuthClient = OAuthClient.getInstance();
		weiboManager.authorize(activity, oAuthClient);
		// The URL is read only after authorize has configured the client and called
		// prepareAuthorize.
		String url = oAuthClient.authorizeUrl;
		Intent intent = new Intent(activity, WeiboAuthActivity.class);
		intent.putExtra("url", url);
		// The caller's onActivityResult must match request code 12345 to recognise this result.
		activity.startActivityForResult(intent, 12345);
		return false;
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 * @param userId
	 * @param callback
	 */
	public void fetchUserInfo(Context context, String userId, OAuthCallback callback)
	{
		OAuthClient oAuthClient = OAuthClient.getInstance();
		// Expects the client to already hold an access token from the token exchange. The token is
		// rebuilt from its own token and secret, then set back.
		OAuthToken accessToken = new OAuthToken(oAuthClient.getAccessToken().getToken(), oAuthClient.getAccessToken().getSecret());
		oAuthClient.setAccessToken(accessToken);
		OAuthParams params = new OAuthParams();

		params.add("source", OAuthClient.getAppKey());
		params.add("access_token", oAuthClient.getAccessToken().getToken());
		params.add("uid", userId);
		// Queries the users/show.json endpoint on the client's server URL with the app key, token
		// and uid as GET parameters.
		String url = OAuthClient.serverUrl + "users/show.json";
		new HttpRequestTask(oAuthClient).request(context, url, params, "GET", callback);
	}

}
