/*
 * Copies a single-select pick into the personal-info screen: the top-education label gets the
 * item's name in the current resume language, and degree gets the item's data value.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class FirstRegularPickListener implements SingleSelectCallback {
    final EditPersionalInfoActivity activity;

    FirstRegularPickListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto selected) {
        activity.topEducationValue.setText(selected.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
        // degree holds the raw data value, not the text shown in the label.
        activity.degree = selected.getDataValue();
    }
}
