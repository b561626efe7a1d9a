/*
 * Handles the reply to a request that removes the current job from the user's collection,
 * mirroring AddCollectionCallback: the loading dialog is dismissed first, then the activity's
 * favorite state is reset only if the server confirms success.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class CancelCollectionCallback extends TaskListenerAdapter<Void, Response>
{
    final JobDetailActivity activity;
    
    CancelCollectionCallback(JobDetailActivity jobdetailactivity)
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
        // Null and unsuccessful replies are treated alike with the generic failure toast; the
        // server message is not shown here.
        if (response == null || !response.isSuccess())
        {
            ToastUtil.show(R.string.faild);
            return;
        } else
        {
            // Resetting favoriteId to NO_FAVORITE_ID and restoring the plain icon undoes what
            // AddCollectionCallback sets on success.
            activity.favoriteId = FilterConstants.NO_FAVORITE_ID;
            activity.favIcon.setImageResource(R.drawable.fav);
            ToastUtil.show(R.string.job_collection_cancel_success);
            activity.resultChanged = true;
            return;
        }
    }
}
