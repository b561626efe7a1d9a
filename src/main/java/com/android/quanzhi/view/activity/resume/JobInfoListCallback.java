/*
 * Multi-select callback for job types. It keeps the picked list on the activity and shows the
 * names, joined by spaces, in jobTypeText, or the choose-please prompt when nothing is picked.
 */
package com.android.quanzhi.view.activity.resume;

import android.text.TextUtils;

import com.android.quanzhi.controller.constant.MultiSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

import java.util.List;

class JobInfoListCallback implements MultiSelectCallback {
    final EditJobInfoActivity activity;

    JobInfoListCallback(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<RegularDto> rets) {
        String name = "";
        // The list is stored by reference, so selectedJobTypes is the same list object the picker
        // passed in.
        this.activity.selectedJobTypes = rets;
        for (RegularDto ret : this.activity.selectedJobTypes) {
            name = String.valueOf(name) + ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()) + " ";
        }
        // Each name is followed by a space, so picks A and B give "A B " with a trailing space. An
        // empty list leaves name as "" and falls back to the prompt.
        if (TextUtils.isEmpty(name)) {
            this.activity.jobTypeText.setText(this.activity.choosePleaseText);
        } else {
            this.activity.jobTypeText.setText(name);
        }
    }
}
