/*
 * Opens JobDetailActivity for a tapped job in ApplyRegSuccessActivity, passing its list position
 * and the job object.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class JobItemClickListener implements AdapterView.OnItemClickListener {

	final ApplyRegSuccessActivity activity;
	
	JobItemClickListener(ApplyRegSuccessActivity applyRegSuccessActivity) {
		this.activity = applyRegSuccessActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, JobDetailActivity.class);
		intent.putExtra("position", position);
		// position indexes activity.jobs directly, so that list must be in the same order as the
		// adapter; the element must be Serializable or the cast throws.
		intent.putExtra("job_models_dto", (Serializable) activity.jobs.get(position));
		intent.setFlags(333);
		activity.startActivity(intent);
	}

}
