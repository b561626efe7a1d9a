/*
 * Opens the job detail screen for a tapped row of the applied-jobs list and logs an analytics
 * event first. The row's JobModelsDto and its position go into the intent as extras, taken from
 * the activity's shared jobs list.
 */
package com.android.quanzhi.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.search.JobDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class ApplyJobItemClickListener implements AdapterView.OnItemClickListener {
	final ApplyJobListActivity activity;

	ApplyJobItemClickListener(ApplyJobListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows at or past jobs.size(), such as a footer row, do nothing: no event is logged and no
		// screen opens.
		if (position < this.activity.jobs.size()) {
			MobclickAgent.onEvent(this.activity.getApplicationContext(), SearchJobIds.code10128);
			Intent intent = new Intent(this.activity, JobDetailActivity.class);
			intent.putExtra("job_models_dto", (Serializable) this.activity.jobs.get(position));
			intent.putExtra("position", position);
			intent.setFlags(444);
			this.activity.startActivity(intent);
		}
	}
}
