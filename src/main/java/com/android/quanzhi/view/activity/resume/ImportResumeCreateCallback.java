/*
 * Handles the reply after the user picks one resume to import from the list. The loading dialog is
 * always dismissed. On success it flags the resume center for reload, opens the new resume in the
 * resume editor and closes the list screen.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.ImportResumeResultDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class ImportResumeCreateCallback extends TaskListenerAdapter<Void, Response> {
	final ImportResumeListActivity activity;

	ImportResumeCreateCallback(
			ImportResumeListActivity importResumeListActivity) {
		this.activity = importResumeListActivity;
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
		if (response != null) {
			if (response.isSuccess()) {
				ResumeCompletionHelper.setResumeCenterNeedOverload(true);
				ImportResumeResultDto result = (ImportResumeResultDto) response
						.getData();
				// The editor receives a minimal ResumeListDto that holds only the new resume id
				// and the title the user selected in the list.
				String resumeId = result.getResumeId();
				Intent intent = new Intent(activity,
						EditResumeActivity.class);
				ResumeListDto resume = new ResumeListDto();
				resume.setId(resumeId);
				resume.setName(activity.selectedTitle);
				intent.putExtra("resume_data", resume);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// A failed reply shows the server's message; a null reply falls back to the
				// generic failure text below.
				ToastUtil.show(response.getMessage());
			}
		} else {
			ToastUtil.show(R.string.faild);
		}
	}
}
