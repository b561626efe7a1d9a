/*
 * Shows a full-width dropdown popup that places a view supplied by the caller inside the
 * ScrollView of v_regular_pop_content, so tall content scrolls. The popup closes on an outside
 * touch, and dismiss does nothing unless the popup is showing.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.android.quanzhi.R;

/**
 * 普通窗口组件
 * 
 */
public class RegularPopup {

	private PopupWindow popup;

	public RegularPopup(Context context, View popContent) {
		popup = new PopupWindow(context);

		// 添加视图
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.v_regular_pop_content,
				null);
		ScrollView scroll = (ScrollView) contentView
				.findViewById(R.id.scroll_view);
		// popContent must not already have a parent, or addView throws; a ScrollView also holds
		// only one direct child.
		scroll.addView(popContent);
		popup.setContentView(contentView);

		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// With this background, plus being focusable and outside-touchable, a touch outside the
		// popup or the back key closes it.
		popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
	}

	public void dismiss() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	/**
	 * The size and position are not recalculated; each call simply drops the popup below the given
	 * anchor.
	 */
	public void show(View anchor) {
		popup.showAsDropDown(anchor);
	}
}
