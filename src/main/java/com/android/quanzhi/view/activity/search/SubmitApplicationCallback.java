/*
 * Reports the result of submitting a job application from JobApplyNotLoginActivity: on error or
 * completion it first dismisses the activity's loading dialog, then toasts the outcome, and on
 * success opens ApplySuccessRegActivity with the activity's jobIds and finishes the activity.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;

class SubmitApplicationCallback extends TaskListenerAdapter<Void, Response> {
	
	final JobApplyNotLoginActivity activity;

	SubmitApplicationCallback(JobApplyNotLoginActivity jobApplyNotLoginActivity) {
		this.activity = jobApplyNotLoginActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);

		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);

		activity.loadingDialog.dismiss();

		// A null result gets the same failure toast as onError.
		if(result != null){
			if (result.isSuccess()) {
				ToastUtil.show(R.string.success);
				Intent intent = new Intent(activity, ApplySuccessRegActivity.class);
				intent.putExtra("job_ids", (Serializable)activity.jobIds);
				activity.startActivity(intent);
				activity.finish();
			} else {
				ToastUtil.show(result.getMessage());
			}
		}else {
			ToastUtil.show(R.string.faild);
		}
	}

}
