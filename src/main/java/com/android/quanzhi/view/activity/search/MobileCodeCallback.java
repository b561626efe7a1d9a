/*
 * Continues a not-logged-in application in JobApplyNotLoginActivity once the user's resume list is
 * returned. With no resumes it opens JobImportResumeActivity. If ResumeUtils finds a default
 * resume, it applies with that resume at once. Otherwise it opens JobApplyActivity with the full
 * list. The activity finishes whenever it hands off to another screen but stays open when applying
 * with the default resume. All paths use the job ids in activity.jobIds.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume.ResumeUtils;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;
import java.util.List;

class MobileCodeCallback extends TaskListenerAdapter<Void, Response> {
	
	final JobApplyNotLoginActivity activity;
	
	MobileCodeCallback(JobApplyNotLoginActivity jobApplyNotLoginActivity) {
		this.activity = jobApplyNotLoginActivity;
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
		// Dismissed before branching, so every outcome, including a null result, closes the
		// dialog.
		activity.loadingDialog.dismiss();
		if (result != null && result.isSuccess()) {
			List<ResumeListDto> list = result.getList();
			if(list == null || list.size() == 0) {
				Intent intent = new Intent(activity, JobImportResumeActivity.class);
				// activity.jobIds must be Serializable at runtime or this cast throws.
				intent.putExtra("jobs_id", (Serializable) activity.jobIds);
				activity.startActivity(intent);
				activity.finish();
			}else {
				//自动使用默认简历投递
				ResumeListDto defaultResume = ResumeUtils.findDefaultResume(list);
				if(defaultResume != null) {
					activity.applyWithResume(defaultResume,activity.jobIds);
				}else {
					Intent intent = new Intent(activity, JobApplyActivity.class);
					intent.putExtra("resume_list", (Serializable)list);
					intent.putExtra("jobs_id", (Serializable)activity.jobIds);
					activity.startActivity(intent);
					activity.finish();
				}
			}
		} else {
			// Reached for both a null result and a response the server marked as failed.
			ToastUtil.show(R.string.faild);
		}	
	}

}
