/*
 * Handles one page of job results for ScanJobListActivity. It clears the loading flag, fixes the
 * item limit on the first response, appends the formatted jobs, advances the page index and posts
 * a numeric message to the activity's handler.
 */
package com.android.quanzhi.view.activity.me;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.job.JobDetailFormatter;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.util.List;

class ScanJobLoadCallback extends TaskListenerAdapter<Void,Response>{
	
	final ScanJobListActivity activity;
	
	ScanJobLoadCallback(ScanJobListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onError(ErrorType errorType) {
		activity.loading = false;
		super.onError(errorType);
		activity.handler.sendEmptyMessage(22222);
	}
	
	@Override
	public void onSuccess(Response data) {
		super.onSuccess(data);
		activity.loading = false;
		if (data != null && data.isSuccess()) {
			activity.lastResult = (JobResultDto) data.getData();
			// A lastIndex of -1 marks the first response. The limit is the total capped at 500:
			// for example, 730 results give 500 plus a toast, while 320 results give 320.
			if (activity.lastIndex == -1) {
				activity.totalCount = activity.lastResult.getCount();
				if (activity.totalCount > 500) {
					activity.lastIndex = 500;
					ToastUtil.show(R.string.scan_job_message);
				} else {
					activity.lastIndex = activity.totalCount;
				}
			}
			List<JobModelsDto> jobModelsDtos =  activity.lastResult.getData();
			List<JobModelsDto> jobModelsDtos2 = JobDetailFormatter.formatJobDetails(jobModelsDtos);
			
			if (jobModelsDtos2 != null&&jobModelsDtos2.size()!=0) {
				activity.jobs.addAll(jobModelsDtos2);
				JobDetailFormatter.setJobs(activity.jobs);
				// pageIndex advances only after a non-empty page. An empty page posts 33333 and
				// leaves the index as it is.
				activity.pageIndex ++ ;
				activity.handler.sendEmptyMessage(11111);
			} else {
				activity.handler.sendEmptyMessage(33333);
				
			}
		} else {
			activity.handler.sendEmptyMessage(22222);
		}
	}
}
