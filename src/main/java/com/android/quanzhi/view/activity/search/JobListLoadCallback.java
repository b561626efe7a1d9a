/*
 * Turns the job search response for JobListActivity into a handler message: 22222 for an error, an
 * unsuccessful response or a failure while reading the data; 33333 for a page without jobs; 11111
 * after a page is appended. On success it stores jobResult, appends the jobs from
 * JobSearchHelper.fillJobInfo to jobList, advances pageIndex and passes the full list to
 * JobSearchHelper.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.util.List;

class JobListLoadCallback extends TaskListenerAdapter<Void, Response> {

    final JobListActivity activity;

    JobListLoadCallback(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    @Override
    public void onError(ErrorType errortype) {
        super.onError(errortype);
        activity.handler.sendEmptyMessage(22222);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        List<JobModelsDto> joblist;

        if(response == null || !response.isSuccess()){
            activity.handler.sendEmptyMessage(22222);
            return;
        }

        // Any exception from the cast or from fillJobInfo is posted as a load failure instead of
        // propagating out of the callback.
        try{
            activity.jobResult = (JobResultDto)response.getData();
            joblist = JobSearchHelper.fillJobInfo(activity.jobResult.getData());
        }catch (Exception e) {
            activity.handler.sendEmptyMessage(22222);
            e.printStackTrace();
            return;
        }
        // An empty or null page posts 33333 even when earlier pages are already in jobList.
        if(joblist == null || joblist.size() == 0){
            activity.handler.sendEmptyMessage(33333);
            return;
        }else{
            activity.jobList.addAll(joblist);
            // pageIndex only advances after a non-empty page is appended, so a failed or empty
            // load leaves it unchanged.
            activity.pageIndex = activity.pageIndex + 1;
            JobSearchHelper.setJobList(activity.jobList);
            activity.handler.sendEmptyMessage(11111);
            return;
        }
    }
}
