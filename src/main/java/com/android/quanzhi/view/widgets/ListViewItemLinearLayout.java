/*
 * A LinearLayout whose setEnabled also passes the state to each direct child; grandchildren change
 * only if a child passes it on in turn.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 列表项中的可点击区域：启用状态传给其中的子View
 */
public class ListViewItemLinearLayout extends LinearLayout {

	public ListViewItemLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setEnabled(enabled);
		}
	}
}
