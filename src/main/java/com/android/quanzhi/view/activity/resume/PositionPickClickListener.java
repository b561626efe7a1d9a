/*
 * Opens a single-choice picker on click and hands it a PositionPickResultListener built with the
 * same layout and value view. The chosen item's value then goes into the activity's
 * salaryTypeByIndex under the layout's tag, and its label goes into the value view.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.RegularPicker;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class PositionPickClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    private final LinearLayout layout;
    private final TextView valueView;

    PositionPickClickListener(
            final EditWorkExperienceActivity instance,
            final LinearLayout layout,
            final TextView valueView) {
        this.activity = instance;
        this.layout = layout;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        // The list code 13 and the current resume language are passed straight through, and the
        // clicked view itself is not used.
        RegularPicker.showSingleChoice(
                activity,
                13,
                new PositionPickResultListener(this, layout, valueView),
                ResumeCompletionHelper.getResumeLanguage());
    }
}
