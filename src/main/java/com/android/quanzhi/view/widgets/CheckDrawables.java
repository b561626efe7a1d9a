/*
 * Lazily loads four shared drawables (check, uncheck, select and unselect) from the application's
 * resources and caches each one in a static field, so every later call returns the same instance.
 * Each getter follows the same pattern: load on the first call, set bounds to the intrinsic size,
 * then return the cached object. Because the bounds are set up front, a caller can draw or place
 * the drawable without sizing it first.
 */
package com.android.quanzhi.view.widgets;

import android.graphics.drawable.Drawable;

import com.android.quanzhi.R;
import com.android.quanzhi.module.application.MApplication;

public class CheckDrawables {

	/**
	 * Null until the first getter call, then shared by every caller, so a state or bounds change
	 * made through one reference is seen by all of them.
	 */
	static Drawable checkDrawable;
	static Drawable unCheckDrawable;
	static Drawable selectDrawable;
	static Drawable unSelectDrawable;

	public static final Drawable getCheckDrawable() {
		// Only the first call reaches the resources; later calls skip straight to the return.
		if (checkDrawable == null) {
			checkDrawable = MApplication.getInstance().getResources()
					.getDrawable(R.drawable.check);
			// A drawable drawn with empty bounds shows nothing, so its intrinsic size is used; for
			// example, a 24x24 image gets the bounds (0, 0, 24, 24).
			checkDrawable.setBounds(0, 0,
					checkDrawable.getIntrinsicWidth(),
					checkDrawable.getIntrinsicHeight());
		}
		return checkDrawable;
	}

	public static final Drawable getUnCheckDrawable() {
		if (unCheckDrawable == null) {
			unCheckDrawable = MApplication.getInstance().getResources()
					.getDrawable(R.drawable.un_check);
			unCheckDrawable.setBounds(0, 0,
					unCheckDrawable.getIntrinsicWidth(),
					unCheckDrawable.getIntrinsicHeight());
		}
		return unCheckDrawable;
	}

	public static final Drawable getSelectDrawable() {
		if (selectDrawable == null) {
			selectDrawable = MApplication.getInstance().getResources()
					.getDrawable(R.drawable.select);
			selectDrawable.setBounds(0, 0,
					selectDrawable.getIntrinsicWidth(),
					selectDrawable.getIntrinsicHeight());
		}
		return selectDrawable;
	}

	public static final Drawable getUnSelectDrawable() {
		if (unSelectDrawable == null) {
			unSelectDrawable = MApplication.getInstance().getResources()
					.getDrawable(R.drawable.un_select);
			unSelectDrawable.setBounds(0, 0,
					unSelectDrawable.getIntrinsicWidth(),
					unSelectDrawable.getIntrinsicHeight());
		}
		return unSelectDrawable;
	}
}
