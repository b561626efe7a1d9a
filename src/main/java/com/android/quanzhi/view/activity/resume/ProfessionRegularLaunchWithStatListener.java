/*
 * Works like ProfessionRegularLaunchListener, opening ProfessionRegularActivity for a result with
 * the clicked entry's current selections. It first records an analytics event through
 * MobclickAgent.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.regular.ProfessionRegularActivity;

import java.io.Serializable;

class ProfessionRegularLaunchWithStatListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    private final EditText input;

    ProfessionRegularLaunchWithStatListener(
            final EditWorkExperienceActivity instance,
            final EditText input) {
        this.activity = instance;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The event is sent before focus or navigation, so it is logged on every click even if
        // starting the activity later fails.
        com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.code10096); // stat

        input.requestFocus();
        Intent intent = new Intent(activity, ProfessionRegularActivity.class);
        intent.setFlags(ProfessionRegularActivity.MODE_ALT);
        // TOTAL_COUNT is fixed at 3, and the language extra follows the resume language.
        intent.putExtra("TOTAL_COUNT", 3);
        intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
        intent.putExtra("select_list",
                (Serializable) activity.professionsByIndex.get((Integer) v.getTag()));
        // Using the tag as the request code tells the activity which entry the returned result
        // belongs to. The tag must be zero or more for a result to come back.
        activity.startActivityForResult(intent, (Integer) v.getTag());
    }
}
