/*
 * Decides how an application from JobListActivity2 continues once the user's resume list arrives.
 * After dismissing the loading dialog it collects the ids of the adapter's selected jobs. With no
 * resumes it opens JobImportResumeActivity. If ResumeUtils finds a default resume, applyWithResume
 * submits with it directly. Otherwise JobApplyActivity opens with the full list so the user can
 * choose. A null or failed response shows a failure toast instead.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume.ResumeUtils;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class JobList2ApplyCallback extends TaskListenerAdapter<Void, Response> {
	
	final JobListActivity2 activity;
	
	JobList2ApplyCallback(JobListActivity2 jobListActivity ) {
		this.activity = jobListActivity;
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
		if (result != null && result.isSuccess()) {
			List<ResumeListDto> list = result.getList();
			// Ids are read from the adapter when the response arrives, so selections changed while
			// the request ran are included.
			List<String> jobsId = new ArrayList<String>();
			for(JobModelsDto dto : activity.adapter.getSelectedJobs()) {
				jobsId.add(dto.getId());
			}
			// A null list and an empty list are handled alike.
			if(list == null || list.size() == 0) {
				Intent intent = new Intent(activity, JobImportResumeActivity.class);
				// jobsId is an ArrayList, which is Serializable, so this cast always succeeds.
				intent.putExtra("jobs_id", (Serializable) jobsId);
				activity.startActivity(intent);
			}else {
				//自动使用默认简历投递
				ResumeListDto defaultResume = ResumeUtils.findDefaultResume(list);
				if(defaultResume != null) {
					activity.applyWithResume(defaultResume,jobsId);
				}else {
					Intent intent = new Intent(activity, JobApplyActivity.class);
					intent.putExtra("resume_list", (Serializable)list);
					intent.putExtra("jobs_id", (Serializable)jobsId);
					activity.startActivity(intent);
				}
			}
		} else {
			ToastUtil.show(R.string.faild);
		}
	}

}
