/*
 * Click handler for the child list's header row, which toggles the selection of currentGroup
 * itself, the entry whose children are being listed.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

class ProfessionCurrentClickListener implements View.OnClickListener {

    final ProfessionRegularActivity activity;

    ProfessionCurrentClickListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSelected(activity.currentGroup))
            activity.deselectItem(activity.currentGroup);
        else
            activity.selectItem(activity.currentGroup);
    }
}
