/*
 * Loads jobs for ApplyRegSuccessActivity. On success it fills activity.jobs from the result,
 * caches them in ShareCache, then sends message 1 to the activity's handler. A null or failed
 * response, or an error, sends message 2.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.cache.ShareCache;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class JobsLoadListener extends TaskListenerAdapter<Void, Response> {
	
	final ApplyRegSuccessActivity activity;
	
	JobsLoadListener(ApplyRegSuccessActivity applyRegSuccessActivity) {
		this.activity = applyRegSuccessActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);
		if (result != null && result.isSuccess()) {
			JobResultDto jobResultDto = (JobResultDto) result.getData();
			activity.jobs = JobSearchHelper
					.fillJobInfo(jobResultDto.getData());
			// The cache is filled before message 1 is sent, so code handling that message finds it
			// already set.
			ShareCache.setJobModels(activity.jobs);
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}

}
