/*
 * Switches the registration-success screen from loading to a result state when a message arrives:
 * what 1 shows the list and gives the adapter the activity's jobs, and what 2 shows the error
 * layout.
 */
package com.android.quanzhi.view.activity.search;

import android.view.View;
import android.os.Handler;
import android.os.Message;

class ApplyRegSuccessHandler extends Handler {

    final ApplyRegSuccessActivity activity;

    ApplyRegSuccessHandler(ApplyRegSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Both cases hide the progress bar, and any other what value changes nothing;
        // activity.jobs is read when the message is handled, so it has to be set before message 1
        // is sent.
        switch (message.what) {
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.errorLayout.setVisibility(View.GONE);
                activity.adapter.setJobs(activity.jobs, false);
                break;

            case 2:
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
