/*
 * Handles the result of a company-detail request for JobDetailActivity. A task error, or a null or
 * unsuccessful response, makes the activity's pager adapter show the company error state. A
 * successful response has its data stored on the activity and then passed to the adapter for
 * display.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.dto.CompanyDetailDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class CompanyDetailCallback extends TaskListenerAdapter<Void, Response>
{
    final JobDetailActivity activity;
    
    CompanyDetailCallback(JobDetailActivity jobdetailactivity)
    {
        super();
        activity = jobdetailactivity;
    }

    @Override
    public void onError(ErrorType errortype)
    {
        super.onError(errortype);
        activity.pagerAdapter.showCompanyError();
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        if (response == null || !response.isSuccess())
        {
            activity.pagerAdapter.showCompanyError();
            return;
        } else
        {
            // The data is cast to CompanyDetailDto and kept in the activity's companyDetail field,
            // so it stays there after this callback returns.
            activity.companyDetail = (CompanyDetailDto)response.getData();
            activity.pagerAdapter.showCompanyDetail(activity.companyDetail);
            return;
        }
    }
}
