/*
 * Opens the work experience editor for the tapped row. It passes the tapped entry, the activity's
 * work experience data and the field info as extras, and waits for a result under request code
 * 1111.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class WorkItemClickListener implements AdapterView.OnItemClickListener {
	final WorkExperienceListActivity activity;

	WorkItemClickListener(WorkExperienceListActivity workExperienceListActivity) {
		this.activity = workExperienceListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(activity, EditWorkExperienceActivity.class);
		// The cast selects the Serializable putExtra overload, so the entry must be Serializable
		// at runtime.
		intent.putExtra("work", (Serializable) activity.works.get(position));
		intent.putExtra("work_experience", activity.workExperience);
		intent.putExtra("work_field", activity.workField);
		activity.startActivityForResult(intent, 1111);
	}
}
