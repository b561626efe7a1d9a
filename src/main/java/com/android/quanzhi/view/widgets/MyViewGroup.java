/*
 * Lays out tappable text tags left to right with a 10-pixel gap, starting a new row when the next
 * tag would overflow the width. Each tag is keyed by its data object in a map so that removeItem
 * can find it again. onMeasure counts rows to size the height, and onLayout repeats the same
 * wrapping rule to place the children.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DeviceInfo;
import com.android.quanzhi.controller.dto.BaseDto;
import com.android.quanzhi.module.application.MApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 按行排列关键字标签的ViewGroup，一行放不下时自动换行
 * 
 *
 */
public class MyViewGroup extends ViewGroup {

	private int screenWidth = DeviceInfo
			.getDisplayMetrics(MApplication.getInstance()).widthPixels;

	/**
	 * Maps each data object to the tag built for it; a second addItem with an equal key replaces
	 * the entry.
	 */
	private Map<BaseDto, View> viewsByItem = new HashMap<BaseDto, View>();

	public MyViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewGroup(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int row = 0;// 当前行号
		int lengthX = 0;// 第row行的长度
		int lengthY = 0;// 当前行底部的Y坐标
		int viewsCount = getChildCount();
		for (int i = 0; i < viewsCount; i++) {
			View view = getChildAt(i);
			int measuredWidth = view.getMeasuredWidth();// 得到child的width
			int measuredHeight = view.getMeasuredHeight();// 得到child的height
			lengthX += measuredWidth + 10;// 叠加长度
			// Row bottom is 10 + (row+1)*(height+10) - 10; with height 40, row 1 gives 40+20+40 =
			// 100, so the top is 60.
			lengthY = measuredHeight * row + 10 * (row + 1) + measuredHeight;
			// With width 250 and tags 100 wide, lengthX runs 110, 220, 330; the third tag wraps
			// and is placed at x 10..110.
			if (lengthX > r - l) {
				lengthX = measuredWidth + 10; // 换行后的X坐标
				row++; // 换行
				lengthY = measuredHeight * row + 10 * (row + 1)
						+ measuredHeight;
			}
			view.layout(lengthX - measuredWidth, lengthY - measuredHeight,
					lengthX, lengthY);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int row = 1;
		int size = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			// Measuring with an unspecified spec lets each tag take its natural size before the
			// rows are counted.
			view.measure(0, 0);
			size += view.getMeasuredWidth() + 10;
			// 累加长度后要+10,为了view之间的默认间隔是10
			if (size > MeasureSpec.getSize(widthMeasureSpec)) {
				row++;
				size = view.getMeasuredWidth() + 10;
			}
		}
		// Row height comes only from the first child, so it assumes tags of equal height.
		int height = getChildCount() == 0 ? 0 : ((getChildAt(0)
				.getMeasuredHeight() + 10) * row + 10);
		setMeasuredDimension(widthMeasureSpec, height);
	}

	public void addItem(Context context, String title,
			OnViewRemovedListener onViewRemovedListener, BaseDto data) {
		TextView view = new TextView(context);
		view.setBackgroundResource(R.drawable.regular_selector);
		view.setText(title);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(context.getResources().getColor(R.color.white));
		view.setTextSize(14);
		view.setTag(data);
		// The listener receives this group.
		view.setOnClickListener(new RemovableViewClickListener(this,
				onViewRemovedListener));
		addView(view);
		viewsByItem.put(data, view);
	}

	public void removeItem(BaseDto baseDto) {
		removeView(viewsByItem.remove(baseDto));
	}
}
