/*
 * Toggles the so-far flag of one work-experience entry, stored in the activity's soFarByIndex map
 * and keyed by the clicked view's Integer tag. Three views are kept in step with that flag: the
 * check icon, the detail layout and the enabled state of the container.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.quanzhi.R;

class ExpandToggleClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    private final ImageView checkIcon;
    private final LinearLayout detailLayout;
    private final RelativeLayout container;

    ExpandToggleClickListener(
            final EditWorkExperienceActivity instance,
            final ImageView checkIcon,
            final LinearLayout detailLayout,
            final RelativeLayout container) {
        this.activity = instance;
        this.checkIcon = checkIcon;
        this.detailLayout = detailLayout;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // When the flag is true it is cleared: the icon is unchecked, the detail is shown and the
        // container is enabled. When it is false it is set: the icon is checked, the detail is
        // GONE so it takes no space, and the container is disabled.
        if (activity.soFarByIndex.get(v.getTag())) { // show detail
            checkIcon.setBackgroundResource(R.drawable.un_check);
            activity.soFarByIndex.put((Integer) v.getTag(), false);
            detailLayout.setVisibility(View.VISIBLE);
            container.setEnabled(true);
        } else { // hide detail
            checkIcon.setBackgroundResource(R.drawable.check);
            activity.soFarByIndex.put((Integer) v.getTag(), true);
            detailLayout.setVisibility(View.GONE);
            container.setEnabled(false);
        }
    }
}
