/*
 * Lays out a MyViewGroup of thirty tags in half the screen width, placed 20 px from its parent's
 * left edge. It checks the first tag's inset and that every tag stays inside the group's width and
 * height.
 */
package com.android.quanzhi.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import com.android.quanzhi.controller.dto.BaseDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pickers' row of selected tags, wrapped to the width the group is given. */
@RunWith(RobolectricTestRunner.class)
public class MyViewGroupTest {

	@Test
	public void tagsWrapWithinAGroupNarrowerThanTheScreenAndPlacedAwayFromItsParentsEdge() {
		Context context = RuntimeEnvironment.getApplication();
		MyViewGroup group = new MyViewGroup(context);
		for (int i = 0; i < 30; i++) {
			group.addItem(context, "标签" + i, null, new BaseDto());
		}
		int width = context.getResources().getDisplayMetrics().widthPixels / 2;
		// The width is exact and the height unspecified, so the group sets its own height from the
		// number of wrapped rows.
		group.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// Starting at 20 rather than 0 means any wrap based on the screen or on absolute position
		// would push tags past the width.
		group.layout(20, 0, 20 + width, group.getMeasuredHeight());

		// Child coordinates are relative to the group, so 10 is an inset inside it, not 30 from
		// the parent.
		assertEquals(10, group.getChildAt(0).getLeft());
		for (int i = 0; i < group.getChildCount(); i++) {
			View tag = group.getChildAt(i);
			assertTrue("tag " + i + " right " + tag.getRight(), tag.getRight() <= width);
			assertTrue("tag " + i + " bottom " + tag.getBottom(), tag.getBottom() <= group.getHeight());
		}
	}
}
