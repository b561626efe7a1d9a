/*
 * Toggles the selection of a row tapped in the flat child list by turning the list position into
 * an index in activity.children.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.dto.RegularDto;

class ProfessionListItemClickListener implements AdapterView.OnItemClickListener {

    final ProfessionRegularActivity activity;

    ProfessionListItemClickListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In MODE_WITH_HEADER the header takes position 0, so position 3 maps to children.get(2).
        // Header taps are ignored here; the header has its own ProfessionCurrentClickListener.
        if (activity.mode == ProfessionRegularActivity.MODE_WITH_HEADER) {
            // Position 0 is the header row
            if (position != 0) {
                RegularDto regular = activity.children.get(position - 1);
                if (activity.isSelected(regular)) {
                    activity.deselectItem(regular);
                } else {
                    activity.selectItem(regular);
                }
            }
        } else {
            // Without a header, list positions match children indices one to one.
            RegularDto regular = activity.children.get(position);
            if (activity.isSelected(regular)) {
                activity.deselectItem(regular);
            } else {
                activity.selectItem(regular);
            }
        }
    }
}
