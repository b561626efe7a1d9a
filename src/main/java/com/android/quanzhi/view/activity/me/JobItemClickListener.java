/*
 * Opens the job detail screen for a tapped row in ScanJobListActivity's list, passing the row
 * position and the job object, after logging an analytics event.
 */
package com.android.quanzhi.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.search.JobDetailActivity;

import java.io.Serializable;

class JobItemClickListener implements AdapterView.OnItemClickListener {
	
	final ScanJobListActivity activity;
	
	JobItemClickListener(ScanJobListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int arg2,
			long id) {
		
		int position = arg2;
		// Positions at or past the end of activity.jobs are ignored, such as a footer row added
		// after the jobs; with 10 jobs, position 10 does nothing.
		if (position < activity.jobs.size()) {
			com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), SearchJobIds.code10133);
			Intent detailIntent = new Intent(activity, JobDetailActivity.class);
			detailIntent.putExtra("position", position);
			detailIntent.putExtra("job_models_dto",(Serializable) activity.jobs.get(position));
			detailIntent.setFlags(222);
			activity.startActivity(detailIntent);
		}
	}
}
