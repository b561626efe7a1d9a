/*
 * Lists a company's job postings with title, place and refresh time. A null list is shown as empty
 * until setJobs supplies data.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.CompanyJobListDto;

import java.util.List;

/**
 * 公司其他职位列表（职位详情第三页）
 */
public class JobListAdapter extends BaseAdapter
{
	private List<CompanyJobListDto>	jobs;
	private LayoutInflater			inflater;

	public JobListAdapter(Context context, List<CompanyJobListDto> jobs)
	{
		this.jobs = jobs;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference and redraws the view.
	 */
	public void setJobs(List<CompanyJobListDto> jobs)
	{
		this.jobs = jobs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// A null list yields zero rows, so the adapter can be attached before data arrives.
		return jobs == null ? 0 : jobs.size();
	}

	@Override
	public Object getItem(int position)
	{
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// A new row is inflated only when there is no recycled view to reuse.
			convertView = inflater.inflate(R.layout.v_company_job_list_item, null);
		}
		// All three text fields are set on every bind, so recycled rows show current data.
		CompanyJobListDto dto = jobs.get(position);
		((TextView) convertView.findViewById(R.id.job_name)).setText(dto.getJobTitleFullName());
		((TextView) convertView.findViewById(R.id.address)).setText(dto.getWorkPlaceStr());
		((TextView) convertView.findViewById(R.id.date)).setText(dto.getFreshTimeStr());
		return convertView;
	}
}
