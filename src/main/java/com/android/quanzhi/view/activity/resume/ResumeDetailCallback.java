/*
 * Handles the result of loading the resume detail for EditResumeActivity. The task's error path,
 * or a null or unsuccessful response, shows the error layout. A success stores the Chinese and
 * English parts on the activity, fills the screen from the Chinese part, saves its personal
 * information to UserSession and reveals the content container. The progress bar is hidden on
 * every path.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;

import com.android.quanzhi.controller.dto.ResumeDetailDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class ResumeDetailCallback extends TaskListenerAdapter<Void, Response> {

    final EditResumeActivity activity;

    ResumeDetailCallback(final EditResumeActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);

        activity.progressBar.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);

        // Null is checked before isSuccess, so a missing response goes to the error branch instead
        // of failing on the call.
        if (result != null && result.isSuccess()) {
            activity.resumeDetail = (ResumeDetailDto) result.getData();
            activity.chResume = activity.resumeDetail.getCn();
            activity.enResume = activity.resumeDetail.getEn();
            // init UI with chinese resume
            activity.applyResume(activity.chResume);
            // update current user's personal info
            UserSession.savePersonalInfo(activity.resumeDetail.getCn().getPersonalInformation());

            // The container is revealed only after applyResume has filled it.
            activity.container.setVisibility(View.VISIBLE);
        } else {
            activity.errorLayout.setVisibility(View.VISIBLE);
        }

        activity.progressBar.setVisibility(View.GONE);
    }
}
