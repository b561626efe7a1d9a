/*
 * Handles the user-info reply. On success it saves the parsed nickname and sends message 111 to
 * the activity's handler. On error it sets the "auth_cancel" flag, sends message 333 and closes
 * the activity.
 */
package com.android.quanzhi.view.activity.sinaweibo;

import com.android.quanzhi.sdk.weibo.OAuthCallback;
import com.android.quanzhi.sdk.weibo.OAuthException;
import com.android.quanzhi.common.SharedPrefsUtil;
import com.android.quanzhi.controller.dto.WeiboDto;
import com.android.quanzhi.controller.weibo.SinaWeiboManager;
import com.android.quanzhi.module.storage.PreferenceStore;

class WeiboNicknameCallback implements OAuthCallback {

	final WeiboAuthActivity activity;

	WeiboNicknameCallback(WeiboAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(OAuthException e) {
		SharedPrefsUtil.put("auth_cancel", "auth_cancel");
		activity.handler.sendEmptyMessage(333);
		activity.finish();
	}

	@Override
	public void onSuccess(String response) {
		WeiboDto user = SinaWeiboManager.parseUserInfo(response);
		PreferenceStore.getInstance().putString("sina_weibo_nickname",
				user.getNickName());
		activity.handler.sendEmptyMessage(111);
	}
}
