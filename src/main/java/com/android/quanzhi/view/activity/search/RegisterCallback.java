/*
 * Completes registration after an application for ApplySuccessRegActivity. On success it clears
 * the cached unregistered user id and upload file and saves the returned login data in
 * UserSession. It then opens ApplyRegSuccessActivity with the job ids and closes this screen. A
 * code that isServerBusyCode accepts goes to the activity's showLoginDialog with the server
 * message; other failures toast that message.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.cache.ShareCache;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;

class RegisterCallback extends TaskListenerAdapter<Void, Response> {
	
	final ApplySuccessRegActivity activity;
	
	RegisterCallback(ApplySuccessRegActivity applySuccessRegActivity) {
		this.activity = applySuccessRegActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);

		ToastUtil.show(R.string.faild);
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);

		if(result != null){
			if (result.isSuccess()) {
				ShareCache.clearUnRegUserId();
				ShareCache.clearUploadFile();
				// On success the data must be a LoginDto, or this cast throws before the dialog is
				// dismissed.
				UserSession.saveLoginInfo((LoginDto) result.getData());
				Intent intent = new Intent(activity, ApplyRegSuccessActivity.class);
				intent.putExtra("job_ids", (Serializable)activity.jobIds);
				activity.startActivity(intent);
				activity.finish();
			} else if(InputValidator.isServerBusyCode(result.getCode())){
				activity.showLoginDialog(result.getMessage());
			}else {
				ToastUtil.show(result.getMessage());
			}
		}
		
		// Runs after every branch, so the dialog is also dismissed when result is null.
		activity.loadingDialog.dismiss();
	}

}
