/*
 * Dispatches numbered messages to a JobDetailActivity, reading and changing its fields (jobId,
 * jobIds, position, companyDetail, jobModels), calling its loading methods, or starting another
 * activity according to msg.what.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.quanzhi.controller.adapter.DetailPagerAdapter;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.view.activity.map.WorkPlaceActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class JobDetailHandler extends Handler{

	final JobDetailActivity activity;

	JobDetailHandler(JobDetailActivity jobDetailActivity) {
		this.activity = jobDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		// Scrolls back to the first page. A non-empty id in msg.obj replaces jobIds with that
		// single id. A null or empty obj keeps the current jobId, whose favorite state is queried
		// again either way.
		case DetailPagerAdapter.LOAD_JOB_LIST:
			activity.viewPager.setCurrentItem(0, true);
			if(!TextUtils.isEmpty((String)msg.obj)) {
				activity.jobId = (String)msg.obj;
				activity.jobIds.clear();
				activity.jobIds.add(activity.jobId);
			}
			activity.queryFavorite(activity.jobId);			
			break;
		case 22:
			activity.loadCompanyJobs();
			break;
		case 33:
			activity.loadJobsPage();
			break;
		case DetailPagerAdapter.CLICK_WEBSITE_URL:
			Uri uri = Uri.parse(activity.companyDetail.getComHomepage());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
			break;
		case 55:
			// Messages whose arg1 is not the activity's current position are ignored.
			if(msg.arg1 == activity.position)
				activity.queryFavorite(activity.jobId);
			break;
		case DetailPagerAdapter.CLICK_LOCATION_MAP:
			// The single current job is wrapped in a one-element ArrayList under "job_list", cast
			// to Serializable to select that putExtra overload.
			Intent addressIntent = new Intent(activity, WorkPlaceActivity.class);
			List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
			jobs.add(activity.jobModels);
			addressIntent.putExtra("job_list", (Serializable)jobs);
			activity.startActivity(addressIntent);
			break;

		}

	}
}
