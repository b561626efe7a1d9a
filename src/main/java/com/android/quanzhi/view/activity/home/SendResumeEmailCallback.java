/*
 * Handles the reply to sending a resume by e-mail. The loading dialog is dismissed before the
 * response is examined. Success shows a toast and stores fragment.exportKey as the user's e-mail,
 * both in UserSession and in the emailText view. Failures show a specific, server or generic
 * message.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.common.ToastUtil;

class SendResumeEmailCallback extends TaskListenerAdapter<Void, Response>{

	final ResumeCenterFragment fragment;
	
	SendResumeEmailCallback(ResumeCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onError(ErrorType type) {
		super.onError(type);
		fragment.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}
	
	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		fragment.loadingDialog.dismiss();
		if(response != null){
			if(response.isSuccess()){
				ToastUtil.show(R.string.success);
				UserSession.setEmail(fragment.exportKey);
				fragment.emailText.setText(fragment.exportKey);
			}else{
				// 10017: the e-mail address is already registered
				if(response.getCode() == 10017){
					ToastUtil.show(R.string.resume_send_email_registed);
				}else{
					ToastUtil.show(response.getMessage());
				}
			}
		}else{
			// A null response gets the same generic failure string as onError.
			ToastUtil.show(R.string.faild);
		}
	}
}
