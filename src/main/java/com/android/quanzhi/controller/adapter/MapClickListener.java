/*
 * Passes a location-map click to the adapter's handler as an empty message for it to process.
 */
package com.android.quanzhi.controller.adapter;

import android.view.View;

class MapClickListener implements View.OnClickListener{
	
	DetailPagerAdapter dpa;
	MapClickListener(DetailPagerAdapter dpa) {
		this.dpa=dpa;
	}

	@Override
	public void onClick(View v) {
		dpa.handler.sendEmptyMessage(DetailPagerAdapter.CLICK_LOCATION_MAP);
	}
}
