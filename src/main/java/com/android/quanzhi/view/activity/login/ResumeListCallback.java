/*
 * Handles the resume-list request launched from RegistResultActivity, and dismisses the activity's
 * loading dialog first on each outcome. On success it flags the resume center, switches the main
 * tabs to index 4, then opens EditResumeActivity with the returned ResumeListDto and closes the
 * registration screen. A failed response shows its message, and a null response or task error
 * shows a generic failure toast.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.resume.EditResumeActivity;

class ResumeListCallback extends
		TaskListenerAdapter<Void, Response> {

	final RegistResultActivity activity;

	ResumeListCallback(RegistResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType error) {
		super.onError(error);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response res) {
		super.onPostExecute(res);
		activity.loadingDialog.dismiss();
		if (res != null) {
			if (res.isSuccess()) {
				ResumeCompletionHelper.setResumeCenterNeedOverload(true);
				FragmentTabs.selectTab(4);
				ResumeListDto dto = (ResumeListDto) res.getData();
				Intent intent = new Intent(activity, EditResumeActivity.class);
				intent.putExtra("resume_data", dto);
				activity.startActivity(intent);
				// Finishing after starting the editor removes the registration screen from the
				// back stack, so Back from the editor does not return to it.
				activity.finish();
			} else {
				ToastUtil.show(res.getMessage());
			}
		} else {
			ToastUtil.show(R.string.faild);
		}
	}

}
