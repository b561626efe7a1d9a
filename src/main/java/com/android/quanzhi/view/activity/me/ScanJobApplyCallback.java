/*
 * Decides how to apply for the jobs selected in ScanJobListActivity once the user's resume list
 * arrives. The loading dialog closes on every outcome. The selected job ids are then sent to a
 * resume import screen, applied directly with the default resume, or passed together with all
 * resumes to an apply screen where one can be picked.
 */
package com.android.quanzhi.view.activity.me;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume.ResumeUtils;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.search.JobApplyActivity;
import com.android.quanzhi.view.activity.search.JobImportResumeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ScanJobApplyCallback extends TaskListenerAdapter<Void, Response>{
	
	final ScanJobListActivity activity;
	
	ScanJobApplyCallback(ScanJobListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}
	
	@Override
	public void onSuccess(Response data) {
		super.onSuccess(data);
		activity.loadingDialog.dismiss();
		if (data != null && data.isSuccess()) {
			@SuppressWarnings("unchecked")
			List<ResumeListDto> resumes = (List<ResumeListDto>) data.getList();
			// Ids come from the adapter's selection at the time the response arrives, not when the
			// request was sent.
			List<String> ids = new ArrayList<String>();
			for (JobModelsDto dto : activity.jobAdapter.getSelectedJobs()) {
				ids.add(dto.getId());
			}
			if (resumes == null || resumes.size() == 0) {//导入简历
				Intent importIntent = new Intent(activity,JobImportResumeActivity.class);
				importIntent.putExtra("jobs_id", (Serializable) ids);
				activity.startActivity(importIntent);
			} else {//预览简历
				// With resumes present, a default resume skips the choosing screen. For example,
				// two resumes with neither marked as default open JobApplyActivity with both.
				ResumeListDto resume = ResumeUtils.findDefaultResume(resumes);
				if (resume != null) {//包含缺省简历
					activity.applyJobs(resume,ids);
				} else {
					Intent previewIntent = new Intent(activity,JobApplyActivity.class);
					previewIntent.putExtra("resume_list", (Serializable) resumes);
					previewIntent.putExtra("jobs_id", (Serializable) ids);
					activity.startActivity(previewIntent);
				}
			}
		} else {
			// Both null data and an unsuccessful response end here.
			ToastUtil.show(R.string.faild);
		}
	}
}
