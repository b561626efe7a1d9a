/*
 * Tracks the browser list's scroll spot, which SdcardItemClickListener saves when a directory is
 * opened. The spot is the first visible row index plus the pixel offset of that row's top.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.view.View;
import android.widget.AbsListView;

class SdcardScrollListener implements AbsListView.OnScrollListener {
    final SdcardBrowserActivity activity;

    SdcardScrollListener(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        int top = 0;
        // State 0 is AbsListView.SCROLL_STATE_IDLE, so the row index updates only when scrolling
        // stops. The top offset updates on every state change and becomes 0 when there is no child
        // view.
        if (scrollState == 0) {
            this.activity.scrollPosition = this.activity.listView.getFirstVisiblePosition();
        }
        if (this.activity.files != null) {
            View firstView = this.activity.listView.getChildAt(0);
            SdcardBrowserActivity sdcardBrowserActivity = this.activity;
            if (firstView != null) {
                top = firstView.getTop();
            }
            sdcardBrowserActivity.scrollTop = top;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
