/*
 * Carries out the activity's actions by message code on the handler's thread: show the loading
 * view, reveal the web view, log in with the stored Weibo user, or fetch the nickname.
 */
package com.android.quanzhi.view.activity.sinaweibo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WeiboAuthHandler extends Handler {

	final WeiboAuthActivity activity;

	WeiboAuthHandler(WeiboAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 333:
			// The token callback sends this code just before calling finish, so this check keeps
			// the loading view from showing on a closing activity.
			if (!activity.isFinishing())
				activity.loadingView.show();
			break;
		case 123123:
			activity.webView.setVisibility(View.VISIBLE);
			break;
		case 111:
			activity.loginWithWeibo(activity.weiboUser);
			break;
		case 222:
			activity.fetchNickname();
			break;
		}
	}
}
