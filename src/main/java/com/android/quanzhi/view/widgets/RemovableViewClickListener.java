/*
 * When a view is clicked, removes it from a MyViewGroup and then reports it to an
 * OnViewRemovedListener.
 */
package com.android.quanzhi.view.widgets;

import android.view.View;

class RemovableViewClickListener implements View.OnClickListener {
	final MyViewGroup group;
	private final OnViewRemovedListener callback;

	RemovableViewClickListener(MyViewGroup group,
			OnViewRemovedListener callback) {
		super();
		this.group = group;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// The view is removed before the callback runs, so the callback sees the group without it;
		// a null callback throws only after the removal.
		group.removeView(v);
		callback.onViewRemoved(v);
	}
}
