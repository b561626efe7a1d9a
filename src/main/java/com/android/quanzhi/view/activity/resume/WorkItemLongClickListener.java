/*
 * Long-pressing a row stores its position as pendingIndex and opens the delete dialog; the confirm
 * listener and the delete callback both read that index afterwards.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class WorkItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final WorkExperienceListActivity activity;

	WorkItemLongClickListener(WorkExperienceListActivity workExperienceListActivity) {
		this.activity = workExperienceListActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		activity.pendingIndex = position;
		activity.showDeleteDialog();
		return true;
	}

}
