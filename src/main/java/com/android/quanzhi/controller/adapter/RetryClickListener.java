/*
 * Retries the company request by sending message 22 to the adapter's handler, showing the company
 * progress view and hiding both the error and description layouts.
 */
package com.android.quanzhi.controller.adapter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final DetailPagerAdapter host;

    RetryClickListener(DetailPagerAdapter detailpageradapter) {
        this.host = detailpageradapter;
    }

    @Override
    public void onClick(View view) {
        host.handler.sendEmptyMessage(22);
        host.companyProgress.setVisibility(View.VISIBLE);
        host.companyErrorLayout.setVisibility(View.GONE);
        host.companyDescriptionLayout.setVisibility(View.GONE);
    }
}
