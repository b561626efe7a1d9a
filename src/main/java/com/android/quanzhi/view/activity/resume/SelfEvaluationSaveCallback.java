/*
 * Handles the result of saving the self-evaluation. The progress dialog is always dismissed. A
 * successful response flags the resume center for reload and returns the server result to the
 * caller; any failure, including a null reply, shows a generic failure toast.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.SelfAssessmentUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class SelfEvaluationSaveCallback extends
		TaskListenerAdapter<Void, Response> {
	final SelfEvaluationActivity activity;

	SelfEvaluationSaveCallback(SelfEvaluationActivity selfEvaluationActivity) {
		this.activity = selfEvaluationActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.progressDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		activity.progressDialog.dismiss();

		if ((response != null) && response.isSuccess()) {
			SelfAssessmentUpdateResultDto result = (SelfAssessmentUpdateResultDto) response
					.getData();
			ResumeCompletionHelper.setResumeCenterNeedOverload(true);

			Intent returnData = new Intent();
			// The extra key is spelled "self_assment", so any code reading this result must use
			// exactly that string.
			returnData.putExtra("self_assment", result);
			// The result is set before finish so that the caller receives RESULT_OK with this
			// data.
			activity.setResult(Activity.RESULT_OK, returnData);
			ToastUtil.show(R.string.success);
			activity.finish();
		} else {
			ToastUtil.show(R.string.faild);
		}
	}
}
