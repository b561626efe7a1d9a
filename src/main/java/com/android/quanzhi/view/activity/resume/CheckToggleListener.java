/*
 * Flips an on/off flag for one work-experience entry when its image button is clicked. The flag
 * lives in the activity's salaryShownByIndex map, keyed by the clicked view's Integer tag, and the
 * button's drawable is swapped to match.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.ImageButton;

import com.android.quanzhi.R;

class CheckToggleListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    private final ImageButton button;

    CheckToggleListener(
            final EditWorkExperienceActivity instance,
            final ImageButton button) {
        this.activity = instance;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The current flag picks the direction: true becomes false and shows the un_check image,
        // while false becomes true and shows the check image.
        if (activity.salaryShownByIndex.get(v.getTag())) {
            button.setBackgroundResource(R.drawable.un_check);
            activity.salaryShownByIndex.put((Integer) v.getTag(), false);
        } else {
            button.setBackgroundResource(R.drawable.check);
            activity.salaryShownByIndex.put((Integer) v.getTag(), true);
        }
    }
}
