/*
 * Receives the Weibo OAuth outcome. On error it stores a cancel flag in shared preferences, sends
 * the loading message and finishes the activity. On success it parses the response into the
 * activity's weiboUser and, if a token is present, saves it and sends the nickname-fetch message.
 */
package com.android.quanzhi.view.activity.sinaweibo;

import android.text.TextUtils;

import com.android.quanzhi.sdk.weibo.OAuthCallback;
import com.android.quanzhi.sdk.weibo.OAuthException;
import com.android.quanzhi.common.SharedPrefsUtil;
import com.android.quanzhi.controller.weibo.SinaWeiboManager;

class WeiboTokenCallback implements OAuthCallback {

	final WeiboAuthActivity activity;

	WeiboTokenCallback(WeiboAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(OAuthException e) {
		e.printStackTrace();
		SharedPrefsUtil.put("auth_cancel", "auth_cancel");
		activity.handler.sendEmptyMessage(333);
		activity.finish();
		
	}

	@Override
	public void onSuccess(String response) {
		activity.weiboUser = SinaWeiboManager.parseWeiboDto(response);// 解析为WeiboDto，便于获取token
		// If the token is empty, nothing else happens, and the activity stays open with no further
		// message.
		if (!TextUtils.isEmpty(activity.weiboUser.getAccess_token())) {
			activity.saveLoginInfo(activity.weiboUser);
			activity.handler.sendEmptyMessage(222);
		}
	}
}
