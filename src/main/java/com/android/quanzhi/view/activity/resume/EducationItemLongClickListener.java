/*
 * Long-pressing a row stores its position as the activity's selectedIndex and opens the delete
 * dialog; the confirm listener and delete callback read that index later.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class EducationItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final EducationListActivity activity;

	EducationItemLongClickListener(
			EducationListActivity educationListActivity) {
		this.activity = educationListActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView,
			View view, int position, long id) {
		activity.selectedIndex = position;
		activity.showDeleteDialog();
		// Returning true consumes the long press, so no normal item click fires for it.
		return true;
	}
}
