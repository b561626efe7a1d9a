/*
 * Single-select callback for the target salary. It puts the picked item's code in targetSalaryType
 * and its resume-language label in targetSalaryTypeText, the same way as the current-salary picker
 * but for the target fields.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class JobInfoOptionCallback implements SingleSelectCallback {
    final EditJobInfoActivity activity;

    JobInfoOptionCallback(EditJobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        this.activity.targetSalaryType = ret.getDataValue();
        this.activity.targetSalaryTypeText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
    }
}
