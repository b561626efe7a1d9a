package com.android.quanzhi.view.activity.search;

import android.os.Handler;
import android.os.Message;

class ApplyRegSuccessHandler extends Handler {

    final ApplyRegSuccessActivity activity;

    ApplyRegSuccessHandler(ApplyRegSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.progressBar.setVisibility(8);
                activity.listView.setVisibility(0);
                activity.errorLayout.setVisibility(8);
                activity.adapter.setJobs(activity.jobs, false);
                break;

            case 2:
                activity.progressBar.setVisibility(8);
                activity.listView.setVisibility(8);
                activity.errorLayout.setVisibility(0);
                break;
        }
    }
}
