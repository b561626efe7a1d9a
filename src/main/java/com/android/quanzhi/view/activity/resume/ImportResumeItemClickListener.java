/*
 * Tapping a row in the import list marks it as selected in the adapter and stores its position as
 * selectedIndex on the activity, without starting the import.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class ImportResumeItemClickListener implements AdapterView.OnItemClickListener {
	final ImportResumeListActivity activity;

	ImportResumeItemClickListener(ImportResumeListActivity importResumeListActivity) {
		this.activity = importResumeListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		activity.adapter.setSelectedPosition(position);
		activity.selectedIndex = position;
	}
}
