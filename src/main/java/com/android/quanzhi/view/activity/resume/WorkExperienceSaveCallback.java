/*
 * Handles the result of saving a work experience entry. The loading dialog is always dismissed. A
 * successful response flags the resume center for reload, returns the server result to the caller
 * and closes the editor; any failure shows a generic failure toast.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.WorkExperienceUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class WorkExperienceSaveCallback extends TaskListenerAdapter<Void, Response> {
	final EditWorkExperienceActivity activity;

	WorkExperienceSaveCallback(EditWorkExperienceActivity workActivity) {
		this.activity = workActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		activity.loadingDialog.dismiss();

		if ((response != null) && response.isSuccess()) {
			WorkExperienceUpdateResultDto result = (WorkExperienceUpdateResultDto) response
					.getData();
			ToastUtil.show(R.string.success);
			ResumeCompletionHelper.setResumeCenterNeedOverload(true);

			Intent returnData = new Intent();
			// The result goes back under the "work_experience" key, the same key
			// WorkItemClickListener uses for the section data it sends to this editor.
			returnData.putExtra("work_experience", result);
			// setResult must come before finish so the caller receives RESULT_OK with this data.
			activity.setResult(Activity.RESULT_OK, returnData);
			activity.finish();
		} else {
			ToastUtil.show(R.string.faild);
		}
	}
}
