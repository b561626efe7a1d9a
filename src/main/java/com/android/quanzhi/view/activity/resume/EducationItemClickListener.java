/*
 * Opens the education editor for the tapped row. It passes the activity's education data, the
 * tapped entry and the field info as extras, and waits for a result under request code 1.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class EducationItemClickListener implements AdapterView.OnItemClickListener {
	final EducationListActivity activity;

	EducationItemClickListener(EducationListActivity educationListActivity) {
		this.activity = educationListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView,
			View view, int position, long id) {
		Intent intent = new Intent(activity, EditEducationActivity.class);
		intent.putExtra("education", activity.educationDto);
		// The cast selects the Serializable putExtra overload, so the entry must be Serializable
		// at runtime.
		intent.putExtra("education_detail", (Serializable) activity.educationList.get(position));
		intent.putExtra("education_field", activity.educationField);
		activity.startActivityForResult(intent, 1);
	}
}
