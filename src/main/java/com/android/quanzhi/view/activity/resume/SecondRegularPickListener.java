/*
 * Receives the single option picked for job status and shows its name in the resume language. It
 * stores the option's data value, not the shown name, in careerStatus.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class SecondRegularPickListener implements SingleSelectCallback {
    final EditPersionalInfoActivity activity;

    SecondRegularPickListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto selected) {
        activity.jobStatusValue.setText(selected.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
        activity.careerStatus = selected.getDataValue();
    }
}
