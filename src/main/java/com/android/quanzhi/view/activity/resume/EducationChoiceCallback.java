/*
 * Handles a degree pick on the education editor. It shows the pick's resume-language name in
 * degreeText, stores its code in activity.degree, and shows or hides the major field based on that
 * code.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class EducationChoiceCallback implements SingleSelectCallback {
    final EditEducationActivity activity;

    EducationChoiceCallback(EditEducationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        this.activity.degreeText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
        this.activity.degree = ret.getDataValue();
        // Either of the two no-major degree codes hides majorLayout with GONE, so the field takes
        // no space. Any other code shows it again, which undoes an earlier hide.
        if (this.activity.degree.equals(FilterConstants.DEGREE_WITHOUT_MAJOR) || this.activity.degree.equals(FilterConstants.DEGREE_WITHOUT_MAJOR_OTHER)) {
            this.activity.majorLayout.setVisibility(View.GONE);
        } else {
            this.activity.majorLayout.setVisibility(View.VISIBLE);
        }
    }
}
