/*
 * Appends one page of search results to JobListActivity2 and reports to its handler by message
 * code. It sends 11111 after new jobs are added, 33333 when the page is empty, and 22222 on any
 * error. isLoading is cleared before any message is sent.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.util.List;

class JobList2SearchCallback extends TaskListenerAdapter<Void, Response> {
	
	final JobListActivity2 activity;
	
	
	JobList2SearchCallback(JobListActivity2 jobListActivity) {
		this.activity = jobListActivity;
	}
	
	@Override
	public void onError(ErrorType errorType) {
        activity.isLoading = false;
		super.onError(errorType);
		activity.handler.sendEmptyMessage(22222);
	}

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);
		activity.isLoading = false;
		if (result != null && result.isSuccess()) {
			List<JobModelsDto> list;
			// The cast and fillJobInfo sit in a try block, so a payload of the wrong type or shape
			// sends the error message instead of crashing this callback.
			try {
				activity.jobResult = (JobResultDto)result.getData();
				list = JobSearchHelper.fillJobInfo(activity.jobResult
						.getData());
			} catch (Exception e) {
				activity.handler.sendEmptyMessage(22222);
				e.printStackTrace();
				return;
			}
			if (list == null || list.size() == 0) {
				activity.handler.sendEmptyMessage(33333);
				return;
			}
			// pageIndex advances only when a non-empty page was added, so an empty or failed page
			// leaves it unchanged.
			activity.jobList.addAll(list);
			activity.pageIndex++;
			// The whole accumulated list is handed to JobSearchHelper, not just the new page.
			JobSearchHelper.setJobList(activity.jobList);
			activity.handler.sendEmptyMessage(11111);
		} else {
			activity.handler.sendEmptyMessage(22222);
		}
	}

}
