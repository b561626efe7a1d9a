/*
 * Builds a row of count dot ImageViews inside a LinearLayout, with the first dot marked as
 * current. setCurrentDot marks the dot at a given index and resets all the others.
 */
package com.android.quanzhi.view.widgets.guide;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.quanzhi.R;

public class DotIndicator {

	private Context context;
	private int count;
	private ImageView[] dots;

	/**
	 * 构造圆点指示器。
	 * 
	 * @param context
	 * @param guide
	 */
	public DotIndicator(Context context, int count, LinearLayout guide) {
		this.count = count;
		this.context = context;
		// A count of 0 gives an empty array and adds nothing to the layout.
		dots = new ImageView[this.count];
		for (int i = 0; i < this.count; i++) {
			ImageView dot = new ImageView(this.context);
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.dot_current);
			} else {
				dot.setBackgroundResource(R.drawable.dot);
			}
			dots[i] = dot;

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Margins of 7 pixels on each side put neighbouring dots 14 pixels apart.
			params.setMargins(7, 0, 7, 0);
			dot.setLayoutParams(params);
			// Inserting at index i in order places the dots ahead of any children the layout
			// already had.
			guide.addView(dot, i);
		}
	}

	/**
	 * 更新当前圆点状态。
	 * 
	 * @param index
	 *            指定的圆点。
	 */
	public void setCurrentDot(int index) {
		for (int i = 0; i < count; i++) {
			// An index outside 0 to count - 1 leaves every dot plain and throws no exception.
			if (i == index) {
				dots[i].setBackgroundResource(R.drawable.dot_current);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot);
			}
		}
	}
}
