/*
 * Handles taps on a child row of the top-level expandable list. A child that has its own children
 * opens them in the flat list, and any other child toggles its selection.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.quanzhi.controller.dto.RegularDto;

class ProfessionChildClickListener implements ExpandableListView.OnChildClickListener {

    final ProfessionRegularActivity activity;

    ProfessionChildClickListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        RegularDto regular = activity.groups.get(groupPosition).getChildren()
                .get(childPosition);
        if (regular.getChildren() != null) {
            // currentGroup is set before showChildren runs, because showChildren refreshes the
            // header arrow from currentGroup and not from its argument.
            activity.currentGroup = regular;
            activity.showChildren(regular, true);
        } else {
            if (activity.isSelected(regular)) {
                activity.deselectItem(regular);
            } else {
                activity.selectItem(regular);
            }
        }
        return false;
    }
}
