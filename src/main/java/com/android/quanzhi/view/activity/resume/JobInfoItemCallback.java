/*
 * Single-select callback for the job-info editor. It stores the picked item's code in onBoardTime
 * and shows its name, in the resume's language, in jobDateText.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class JobInfoItemCallback implements SingleSelectCallback {
    final EditJobInfoActivity activity;

    JobInfoItemCallback(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        // The activity keeps the code, not the shown label, because getDataValue takes no language
        // while the label does.
        this.activity.onBoardTime = ret.getDataValue();
        this.activity.jobDateText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
    }
}
