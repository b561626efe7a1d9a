/*
 * Handles the result of the applied-jobs request. Every outcome clears the activity's loading flag
 * and posts one of three codes to its handler; a non-empty page is first appended to jobs.
 */
package com.android.quanzhi.view.activity.me;

import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.job.JobListStore;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.util.List;

/**
 * 加载回调处理
 *
 */
class ApplyJobLoadCallback extends TaskListenerAdapter<Void, Response> {
    final ApplyJobListActivity activity;

    ApplyJobLoadCallback(ApplyJobListActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
      // Cleared first so that a retry or a scroll can start a new load.
      this.activity.loading = false;
      super.onError(errorType);
      this.activity.handler.sendEmptyMessage(22);
    }

    @Override
    public void onPostExecute(Response response) {
      super.onPostExecute(response);
      this.activity.loading = false;
      if (response == null || !response.isSuccess()) {
        this.activity.handler.sendEmptyMessage(22);
      } else {
        JobResultDto result = (JobResultDto)response.getData();
        this.activity.totalCount = result.getCount();
        List<JobModelsDto> list = JobListStore.formatJobs(result.getData());
        // An empty page leaves pageIndex unchanged, so the next load asks for the same page again.
        if (list == null || list.size() == 0) {
          this.activity.handler.sendEmptyMessage(33);
        } else {
          this.activity.jobs.addAll(list);
          // The store is given the whole accumulated list, not just this page.
          JobListStore.setJobs(this.activity.jobs);
          // After page 1 fills, pageIndex moves to 2 for the next scroll.
          this.activity.pageIndex++;
          this.activity.handler.sendEmptyMessage(11);
        }
      }
    }
  }
