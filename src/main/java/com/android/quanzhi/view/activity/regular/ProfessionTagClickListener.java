/*
 * When a chip is removed from the tag group, the RegularDto carried as the removed view's tag is
 * deselected, which keeps the selection, adapters and title in step.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.view.widgets.OnViewRemovedListener;

class ProfessionTagClickListener implements OnViewRemovedListener {

    final ProfessionRegularActivity activity;

    ProfessionTagClickListener(ProfessionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewRemoved(View view) {
        activity.deselectItem((RegularDto) view.getTag());
    }
}
