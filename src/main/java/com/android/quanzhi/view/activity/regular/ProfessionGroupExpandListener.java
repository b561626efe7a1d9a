/*
 * Keeps at most one group expanded: whenever a group opens, every other expanded group in the
 * adapter's range is collapsed. It leaves activity.expandedGroup unchanged.
 */
package com.android.quanzhi.view.activity.regular;

import android.widget.ExpandableListView;

class ProfessionGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final ProfessionRegularActivity activity;

    ProfessionGroupExpandListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < activity.groupAdapter.getGroupCount(); i++) {
            if (i != groupPosition && activity.expandList.isGroupExpanded(i)) {
                activity.expandList.collapseGroup(i);
            }
        }

    }
}
