/*
 * Handles the result of a login request started from LoginFragment. If a successful LoginDto
 * reports more than one user number, it opens SendMsgActivity with the login account and a
 * set-password method. Otherwise it saves the login to UserSession, selects tab 4 and hides the
 * keyboard. Errors and failed responses show a toast. Every path dismisses the static progress
 * dialog on LoginFragment, so that dialog must exist before the request runs.
 */
package com.android.quanzhi.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.view.activity.login.SendMsgActivity;

class LoginResultCallback extends TaskListenerAdapter<Void, Response> {
	
	final LoginFragment fragment;
	
	LoginResultCallback(LoginFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onError(ErrorType type) {
		super.onError(type);
		LoginFragment.progressDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		if (response != null && response.isSuccess()) {
			LoginDto login = (LoginDto) response.getData();
			if (login.getUserNumber() > 1){
				Intent intent = new Intent(
						fragment.getActivity(), SendMsgActivity.class);
				intent.setFlags(1);
				intent.putExtra("mobile_phone_number", fragment.loginAccount);
				intent.putExtra("METHOD", "MOBILE_LOGIN_SET_PASSWORD");
				fragment.startActivity(intent);
			}else{
				UserSession.saveLoginInfo(login);
				FragmentTabs.selectTab(4);
				InputMethodManager inputMethodManager = (InputMethodManager)
						fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(), 0);
			}
		} else if (response == null) {
			ToastUtil.show(R.string.faild);
		} else {
			ToastUtil.show(response.getMessage());
		}
		LoginFragment.progressDialog.dismiss();
	}
}
