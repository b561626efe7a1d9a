package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.view.widgets.OnViewRemovedListener;

/**
 * Click listener for the delete tag of a selected region in the popup;
 * deselects the region held in the tag.
 */
class AreaTagClickListener implements OnViewRemovedListener {

    final AreaRegularActivity activity;

    AreaTagClickListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewRemoved(View view) {
        activity.deselectItem((RegularDto) view.getTag());
    }
}
