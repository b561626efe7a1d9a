/*
 * Receives one page of a company's job list for JobDetailActivity. A task error, or a null or
 * unsuccessful response, only refreshes the list footer. A successful response is appended through
 * the pager adapter.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.dto.CompanyJobResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class CompanyJobsCallback extends TaskListenerAdapter<Void, Response>
{
    final JobDetailActivity activity;
    
    CompanyJobsCallback(JobDetailActivity jobdetailactivity)
    {
        super();
        activity = jobdetailactivity;
    }

    @Override
    public void onError(ErrorType errortype)
    {
        super.onError(errortype);
        activity.pagerAdapter.updateListFooter();
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        if (response == null || !response.isSuccess())
        {
            activity.pagerAdapter.updateListFooter();
            return;
        } else
        {
            if (activity.pagerAdapter.appendJobList((CompanyJobResultDto)response.getData()))
            {
                // The page counter advances only when appendJobList returns true, so a false
                // result leaves page unchanged.
                activity.page = activity.page + 1;
                return;
            }
        }
    }
}
