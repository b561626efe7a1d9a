/*
 * Drops down below an anchor view and offers two choices from the v_type_pop_view layout, all_job
 * and new_job. Both choices call the one listener supplied by the caller, which can tell them
 * apart by view id. The popup's width follows the anchor's measured width and is read again on
 * each show.
 */
package com.android.quanzhi.view.widgets;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.quanzhi.R;

/**
 * 职位类型筛选的弹窗类
 * 
 */
public class JobTypePopup {

	private PopupWindow popup;

	public JobTypePopup(View anchor, View.OnClickListener listener) {
		popup = new PopupWindow(anchor.getContext());
		LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
		View contentView = inflater.inflate(R.layout.v_type_pop_view, null);
		popup.setContentView(contentView);

		// getMeasuredWidth returns 0 before the anchor has been measured, which is why show
		// applies the width again.
		popup.setWidth(anchor.getMeasuredWidth());
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background, together with being focusable and outside-touchable, lets a touch
		// outside the popup or the back key dismiss it on older platform versions.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);

		TextView all = (TextView) contentView.findViewById(R.id.all_job);
		TextView newJob = (TextView) contentView.findViewById(R.id.new_job);
		all.setOnClickListener(listener);
		newJob.setOnClickListener(listener);
	}

	public void show(View anchor) {
		// update applies the new width to the popup before it is placed under the anchor.
		popup.setWidth(anchor.getMeasuredWidth());
		popup.update();
		popup.showAsDropDown(anchor);
	}

	/**
	 * Returns true only when the popup was open and has now been closed, and false when nothing
	 * was done.
	 */
	public boolean dismissIfShowing() {
		boolean active = popup.isShowing();
		if (active) {
			popup.dismiss();
		}
		return active;
	}
}
