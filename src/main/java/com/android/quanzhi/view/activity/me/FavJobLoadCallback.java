/*
 * Handles one page of saved jobs for FavJobListActivity. It clears the activity's loading flag,
 * appends the formatted jobs to the activity's list, moves the save-id cursor and posts a numeric
 * message to the activity's handler for each outcome.
 */
package com.android.quanzhi.view.activity.me;

import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.job.JobDetailFormatter;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.util.List;

class FavJobLoadCallback extends TaskListenerAdapter<Void,Response>{
	
	final FavJobListActivity activity;
	
	FavJobLoadCallback(FavJobListActivity activity) {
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
			// A totalCount of -1 marks the first page, so the total is read only once.
			if (activity.totalCount == -1) {
				activity.totalCount = Integer.valueOf(activity.lastResult.getCount());
			}
			List<JobModelsDto> jobList = activity.lastResult.getData();
			// An empty or null page posts 33333 and leaves both jobs and the cursor unchanged.
			if (jobList != null && jobList.size() != 0) {
				List<JobModelsDto> jobModelsDtos = JobDetailFormatter.formatJobDetails(jobList);
				activity.jobs.addAll(jobModelsDtos);
				activity.lastSaveId = jobModelsDtos.get(jobModelsDtos.size() - 1).getSaveId(); // 分页游标须在允许再次加载前更新
				activity.handler.sendEmptyMessage(11111);
				// The formatter is given the whole accumulated list, not just this page.
				JobDetailFormatter.setJobs(activity.jobs);
			} else {
				activity.handler.sendEmptyMessage(33333);
				
			}
		} else {
			activity.handler.sendEmptyMessage(22222);
		}
	}
}
