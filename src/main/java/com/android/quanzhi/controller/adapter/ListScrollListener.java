/*
 * Pages the adapter's job list. Once the last row is in view, no load is running and more pages
 * exist, it sets isLoading, adds the footer progress view and sends message 33 to the handler.
 */
package com.android.quanzhi.controller.adapter;

import android.util.Log;
import android.widget.AbsListView;

class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final DetailPagerAdapter host;

    ListScrollListener(DetailPagerAdapter detailpageradapter) {
        this.host = detailpageradapter;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // Here i is the first visible position and j the visible count. For example, 5 + 6 = 11
        // equals a count of 11, so the last row is showing. isLoading is set before sending so
        // that later scroll callbacks don't repeat the request.
        if (i + j == this.host.jobAdapter.getCount() && !this.host.isLoading
                && this.host.hasMore) {
            Log.e("aa", (new StringBuilder("onScroll:")).append(host.isLoading)
                    .toString());
            this.host.isLoading = true;
            this.host.listView.addFooterView(this.host.listFooterProgress, null, false);
            host.handler.sendEmptyMessage(33);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
