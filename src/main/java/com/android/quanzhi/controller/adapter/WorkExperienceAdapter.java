/*
 * Lists work history, one row per WorkDto showing its company name above one inflated child view
 * per job with that job's time and title. getView builds each row from scratch, and setWorkList
 * swaps the list and redraws at once. Text choices depend on whether lang equals LANGUAGE_CHINESE.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.JobDto;
import com.android.quanzhi.controller.dto.WorkDto;

import java.util.List;

public class WorkExperienceAdapter extends BaseAdapter {

	private List<WorkDto> workList;
	private Context context;
	private LayoutInflater inflater;
	private String lang;

	public WorkExperienceAdapter(Context context, List<WorkDto> workList,
			String lang) {
		this.workList = workList;
		this.context = context;
		this.lang = lang;
		inflater = LayoutInflater.from(context);
	}

	public void setWorkList(List<WorkDto> workList) {
		this.workList = workList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return workList.size();
	}

	@Override
	public Object getItem(int position) {
		return workList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call; reusing it would need
		// the container's old job views removed first, or jobs of another company would pile up.
		View view = inflater
				.inflate(R.layout.v_work_experience_list_item, null);
		TextView companyName = (TextView) view.findViewById(R.id.company_name);
		LinearLayout container = (LinearLayout) view
				.findViewById(R.id.container);
		WorkDto work = workList.get(position);
		for (JobDto job : work.getJob()) {
			View childView = inflater.inflate(
					R.layout.v_work_experience_child_list_item, null);
			TextView jobTitle = (TextView) childView
					.findViewById(R.id.job_title);
			TextView jobTime = (TextView) childView.findViewById(R.id.job_time);
			if (job.getJobTime() != null) {
				jobTime.setVisibility(View.VISIBLE);
				// jobTime must contain a '/', since the part after it is read. When that part is
				// exactly "0-" it is replaced by the localized so-far text, so "X/0-" becomes "X/"
				// followed by that text; any other value is shown unchanged.
				String[] time = job.getJobTime().split("/");
				if (time[1].equals("0-")) {
					if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
						jobTime.setText(time[0] + "/"
								+ context.getString(R.string.so_far));
					} else {
						jobTime.setText(time[0] + "/"
								+ context.getString(R.string.so_far_en));
					}
				} else {
					jobTime.setText(job.getJobTime());
				}
			} else {
				jobTime.setVisibility(View.GONE);
			}
			// An empty or null title hides the view rather than leaving blank space.
			if (TextUtils.isEmpty(job.getJobTitle())) {
				jobTitle.setVisibility(View.GONE);
			} else {
				jobTitle.setText(job.getJobTitle());
				jobTitle.setVisibility(View.VISIBLE);
			}
			container.addView(childView);
		}
		// A missing company name shows a placeholder in text_dark_gray; a real name uses
		// background_grange.
		if (TextUtils.isEmpty(work.getCompanyName())) {
			if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
				companyName.setText(context
						.getString(R.string.work_experience_no_company));
			} else {
				companyName.setText(context
						.getString(R.string.work_experience_no_company_en));
			}
			companyName.setTextColor(context.getResources().getColor(
					R.color.text_dark_gray));
		} else {
			companyName.setText(work.getCompanyName());
			companyName.setTextColor(context.getResources().getColor(
					R.color.background_grange));
		}
		return view;
	}

}
