/*
 * Handles the result of the Weibo login request. Both the error and the result paths first dismiss
 * the activity's loading view, and a failure shows a toast. A successful reply either opens
 * account binding or saves the session and selects tab 4, and the activity finishes in both cases.
 */
package com.android.quanzhi.view.activity.sinaweibo;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.login.BindingActivity;

class WeiboLoginCallback extends TaskListenerAdapter<Void, Response> {

	final WeiboAuthActivity activity;

	WeiboLoginCallback(WeiboAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingView.dismiss();
		ToastUtil.show(R.string.faild);
	};

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);
		activity.loadingView.dismiss();
		// A null response is treated the same as an unsuccessful one.
		if (result == null || !result.isSuccess()) {
			ToastUtil.show(R.string.faild);
		} else {
			LoginDto data = (LoginDto) result.getData();
			// A user id of "0" means the Weibo account still has to be bound, so nothing is saved
			// to UserSession. The code expects a non-null data object and user id on success.
			if (data.getUserId().equals("0")) {
				Intent intent = new Intent(activity, BindingActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				UserSession.saveLoginInfo(data);
				FragmentTabs.selectTab(4);
				activity.finish();
			}
		}
	}

}
