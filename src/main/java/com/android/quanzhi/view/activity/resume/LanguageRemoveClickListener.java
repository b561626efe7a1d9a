/*
 * Removes the language row whose key is the clicked view's tag. The row is removed from the
 * container first, while the map still holds it, and then the map entry is dropped.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;

import com.android.quanzhi.module.track.SearchJobIds;

class LanguageRemoveClickListener implements View.OnClickListener {
    final EditLanguageActivity activity;

    LanguageRemoveClickListener(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When exactly one entry remains the click is ignored, so the form keeps at least that
        // row. The analytics event fires only on an actual removal.
        if (this.activity.itemViews.size() != 1) {
            com.umeng.analytics.MobclickAgent.onEvent(this.activity.getApplicationContext(), SearchJobIds.code10109);
            this.activity.container.removeView(this.activity.itemViews.get(v.getTag()));
            this.activity.itemViews.remove(v.getTag());
        }
    }
}
