/*
 * Fills JobDetailActivity with the job detail from the load request. It stores the JobDetailDto,
 * takes the share key from its comUrl, records the saved flag and sets the favourite icon to
 * match, then hands the detail to the pager adapter. An error or unsuccessful response shows the
 * pager adapter's job error state instead.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.JobDetailDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class JobDetailLoadCallback extends TaskListenerAdapter<Void, Response> {

    final JobDetailActivity activity;

    JobDetailLoadCallback(JobDetailActivity jobdetailactivity) {
        activity = jobdetailactivity;
    }

    @Override
    public void onError(ErrorType errortype) {
        super.onError(errortype);
        activity.pagerAdapter.showJobError();
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response == null || !response.isSuccess()) {
            activity.pagerAdapter.showJobError();
        } else {
            activity.jobDetail = (JobDetailDto) response.getData();
            activity.shareKey = activity.jobDetail.getComUrl();

            activity.favoriteId = activity.jobDetail.getUserSave();
            // Only a value equal to FilterConstants.jobSaved shows the filled icon; any other
            // value shows the unsaved icon.
            if (activity.favoriteId.equals(FilterConstants.jobSaved)) {
                activity.favIcon.setImageResource(R.drawable.fav_down);
            } else {
                activity.favIcon.setImageResource(R.drawable.fav);
            }
            activity.pagerAdapter.showJobDetail(activity.jobDetail);
        }
    }
}
