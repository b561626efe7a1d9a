/*
 * Handles the result of saving an education entry. The loading dialog is always dismissed. Only a
 * successful response stores the result, flags the resume center for reload, returns the result to
 * the caller and closes the editor.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.EducationUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class EducationSubmitCallback extends TaskListenerAdapter<Void, Response> {
	final EditEducationActivity activity;

	EducationSubmitCallback(EditEducationActivity educationActivity) {
		this.activity = educationActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		activity.loadingDialog.dismiss();

		if ((response != null) && response.isSuccess()) {
			EducationUpdateResultDto result = (EducationUpdateResultDto) response
					.getData();
			// The result is stored on the activity first, and the return Intent below reads it
			// back from this field.
			activity.updateResult = result;

			ToastUtil.show(R.string.success);
			ResumeCompletionHelper.setResumeCenterNeedOverload(true);

			Intent returnData = new Intent();
			returnData.putExtra("education", activity.updateResult);
			// setResult must come before finish so the caller receives RESULT_OK together with the
			// "education" extra.
			activity.setResult(Activity.RESULT_OK, returnData);
			activity.finish();
		}
	}
}
