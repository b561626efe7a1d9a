/*
 * Pages through a fixed list of views built in advance. Each view also serves as its own key
 * object: instantiateItem attaches it to the container and destroyItem detaches it, so the same
 * views are reused as the user swipes.
 */
package com.android.quanzhi.view.widgets.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

	private List<View> pages;
	private int count = 0;

	public GuidePagerAdapter(List<View> pages) {
		this.pages = pages;
		this.count = pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This check works because instantiateItem returns the page view itself.
		return (view == object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view has to be detached here, because adding a view that still has a parent throws
		// when the page is instantiated again.
		container.removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages == null ? 0 : pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// The default is POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages that
		// already exist.
		return super.getItemPosition(object);
	}

}
