/*
 * Drops down below an anchor view and offers three choices from the v_relative_pop_view layout:
 * first_time, time and relative. All three report to the single listener supplied by the caller,
 * which distinguishes them by view id. The width matches the anchor's measured width and is set
 * again on each show.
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
 * 筛选选项的弹窗类
 * 
 */
public class RelativePopup {

	private PopupWindow popup;

	public RelativePopup(View anchor, View.OnClickListener listener) {
		popup = new PopupWindow(anchor.getContext());
		LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
		View contentView = inflater.inflate(R.layout.v_relative_pop_view, null);
		popup.setContentView(contentView);

		// This is 0 if the anchor has not been measured yet; show corrects the width later.
		popup.setWidth(anchor.getMeasuredWidth());
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The background, together with the focus and outside-touch settings, lets an outside
		// touch or the back key dismiss the popup.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);

		TextView firstTime = (TextView) contentView
				.findViewById(R.id.first_time);
		TextView time = (TextView) contentView.findViewById(R.id.time);
		TextView relative = (TextView) contentView.findViewById(R.id.relative);
		firstTime.setOnClickListener(listener);
		time.setOnClickListener(listener);
		relative.setOnClickListener(listener);
	}

	public void show(View anchor) {
		popup.setWidth(anchor.getMeasuredWidth());
		// update pushes the refreshed width to the popup window before it is shown.
		popup.update();
		popup.showAsDropDown(anchor);
	}

	/**
	 * Reports whether the popup was actually closed by this call; the result is false when it was
	 * already hidden.
	 */
	public boolean dismissIfShowing() {
		boolean active = popup.isShowing();
		if (active) {
			popup.dismiss();
		}
		return active;
	}

}
