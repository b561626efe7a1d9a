/*
 * Passes a website-URL click to the adapter's handler as an empty message for it to process.
 */
package com.android.quanzhi.controller.adapter;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener{
	
	DetailPagerAdapter dpa;
	WebsiteClickListener(DetailPagerAdapter dpa) {
		this.dpa=dpa;
	}

	@Override
	public void onClick(View v) {
		dpa.handler.sendEmptyMessage(DetailPagerAdapter.CLICK_WEBSITE_URL);
	}
}
