/*
 * Supplies a list view with one row per job in the held list. Each row shows the job title,
 * company name, show time, work place and apply date. The list is kept by reference and replaced
 * through setJobs, which triggers a redraw. getView reuses recycled rows by keeping their text
 * views in a holder stored as the row's tag.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;

import java.util.List;

public class ApplyJobListAdapter extends BaseAdapter
{
	private List<JobModelsDto>	jobs;
	private LayoutInflater		inflater;

	public ApplyJobListAdapter(Context context, List<JobModelsDto> jobs)
	{
		this.jobs = jobs;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps the backing list and notifies observers, so the list view calls getCount and getView
	 * again for the new data.
	 */
	public void setJobs(List<JobModelsDto> jobs)
	{
		this.jobs = jobs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return jobs.size();
	}

	@Override
	public Object getItem(int position)
	{
		return jobs.get(position);
	}

	/**
	 * The id is the position itself, so an id follows the slot rather than the job when the list
	 * is replaced.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ApplyJobViewHolder holder = null;
		// With no recycled row, inflate one and look up its five text views once. Otherwise reuse
		// the holder saved in the tag, which skips repeated findViewById calls.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.v_apply_job_list_item, null);
			holder = new ApplyJobViewHolder();
			holder.jobTitleText = (TextView) convertView.findViewById(R.id.job_title);
			holder.companyNameText = (TextView) convertView.findViewById(R.id.company_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			holder.addressText = (TextView) convertView.findViewById(R.id.address);
			holder.applyDateText = (TextView) convertView.findViewById(R.id.apply_date_tv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ApplyJobViewHolder) convertView.getTag();
		}
		JobModelsDto dto = jobs.get(position);
		holder.jobTitleText.setText(dto.getJobTitle());
		holder.companyNameText.setText(dto.getComName());
		holder.dateText.setText(dto.getShowTime());
		holder.addressText.setText(dto.getWorkPlaceName());
		holder.applyDateText.setText(dto.getApplyDate());
		return convertView;
	}

	/**
	 * Caches the text views of one row between getView calls.
	 */
	protected class ApplyJobViewHolder
	{
		TextView	jobTitleText;
		TextView	companyNameText;
		TextView	dateText;
		TextView	addressText;
		TextView	applyDateText;

	}
}
