/*
 * Handles the reply to a request that adds the current job to the user's collection, working on
 * JobDetailActivity's shared fields: it always dismisses the activity's loading dialog, and on
 * success updates the activity's favorite marker and icon.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class AddCollectionCallback extends TaskListenerAdapter<Void, Response>
{
    final JobDetailActivity activity;
    
    AddCollectionCallback(JobDetailActivity jobdetailactivity)
    {
        super();
        activity = jobdetailactivity;
    }

    @Override
    public void onError(ErrorType errortype)
    {
        super.onError(errortype);
        activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        activity.loadingDialog.dismiss();
        if (response != null)
        {
            if (response.isSuccess())
            {
                // Marking the job saved, swapping the icon and raising resultChanged keep the
                // activity's state in step with what the server confirmed.
                activity.favoriteId = FilterConstants.jobSaved;
                activity.favIcon.setImageResource(R.drawable.fav_down);
                ToastUtil.show(R.string.job_collection_success);
                activity.resultChanged = true;
            } else
            {
                ToastUtil.show(response.getMessage());
            }
        } else
        {
            // A server-side failure shows the response message, but a null reply falls back to the
            // generic failure toast.
            ToastUtil.show(R.string.faild);
        }
    }
}
