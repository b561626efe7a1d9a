/*
 * Single-select callback that writes the picked item's code to currentSalaryType and its label to
 * currentSalaryTypeText.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class JobInfoLevelCallback implements SingleSelectCallback {
    final EditJobInfoActivity activity;

    JobInfoLevelCallback(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        this.activity.currentSalaryType = ret.getDataValue();
        // The label's language comes from ResumeCompletionHelper.getResumeLanguage() at the moment
        // of selection.
        this.activity.currentSalaryTypeText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
    }
}
