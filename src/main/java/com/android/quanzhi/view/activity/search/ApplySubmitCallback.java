/*
 * Handles the result of submitting a job application from JobApplyActivity. Both paths dismiss the
 * loading dialog. On success it toasts and finishes; on a failed response it toasts the server
 * message.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class ApplySubmitCallback extends TaskListenerAdapter<Void, Response> {
	final JobApplyActivity activity;
	
	ApplySubmitCallback(JobApplyActivity jobApplyActivity) {
		this.activity = jobApplyActivity;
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

		// A null result only dismisses the dialog, with no toast.
		if (result != null) {
			if (result.isSuccess()) {
				ToastUtil.show(R.string.success);
				// The activity closes only on success, so after a failure message the user stays
				// on the form.
				activity.finish();
			} else {
				ToastUtil.show(result.getMessage());
			}
		}
	}

}
