/*
 * Shows job search results, each row with a tappable check image, and keeps checkedStates lined up
 * with jobs by index. setJobs either clears every check for new data or pads the flags with false
 * for appended rows, which keeps earlier picks. JobCheckClickListener calls toggleChecked, and
 * getSelectedJobs returns the checked jobs in order.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.dto.JobModelsDto;

import java.util.ArrayList;
import java.util.List;

public class SearchJobListAdapter extends BaseAdapter
{
	/**
	 * Package-private so JobCheckClickListener can pass it to the analytics call.
	 */
	Context						context;
	private List<JobModelsDto>	jobs;
	private LayoutInflater		inflater;
	private List<Boolean>		checkedStates;

	public SearchJobListAdapter(Context context, List<JobModelsDto> jobs)
	{
		this.jobs = jobs;
		this.context = context;
		inflater = LayoutInflater.from(context);
		checkedStates = new ArrayList<Boolean>();
		// A null list leaves no flags; setJobs must supply a list before the adapter is drawn.
		if (jobs != null)
		{
			extendChecked();
		}
	}

	final void toggleChecked(int position)
	{
		if (checkedStates.get(position))
		{
			checkedStates.set(position, false);
		}
		else
		{
			checkedStates.set(position, true);
		}
		notifyDataSetChanged();
	}

	private void resetChecked()
	{
		checkedStates = new ArrayList<Boolean>();
		for (int i = 0, len = jobs.size(); i < len; i++)
		{
			checkedStates.add(false);
		}
	}

	/**
	 * 扩展长度
	 */
	public void extendChecked()
	{
		// Only grows: 20 flags and 30 jobs add 10 false flags, while a shorter list adds none.
		int extCount = this.jobs.size() - checkedStates.size();
		for (int i = 0; i < extCount; i++)
		{
			checkedStates.add(false);
		}
	}

	public void setJobs(List<JobModelsDto> jobs, boolean isNewData)
	{
		this.jobs = jobs;
		if (isNewData)
		{
			// New data starts with every flag false, sized to the new list.
			resetChecked();
		}
		else
		{
			extendChecked();
		}
		notifyDataSetChanged();
	}

	/**
	 * 得到选中的列表项
	 */
	public List<JobModelsDto> getSelectedJobs()
	{
		List<JobModelsDto> dtos = new ArrayList<JobModelsDto>();
		int size = checkedStates.size();
		for (int i = 0; i < size; i++)
		{
			if (checkedStates.get(i))
			{
				dtos.add(jobs.get(i));
			}
		}
		return dtos;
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

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SearchJobViewHolder holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.v_search_job_list, null);
			holder = new SearchJobViewHolder();
			holder.jobName = (TextView) convertView.findViewById(R.id.job_name);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.companyName = (TextView) convertView.findViewById(R.id.company_name);
			holder.companyInfo = (TextView) convertView.findViewById(R.id.company_info);
			holder.jobInfo = (TextView) convertView.findViewById(R.id.job_info);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SearchJobViewHolder) convertView.getTag();
		}
		JobModelsDto dto = jobs.get(position);
		// Title and company name go through formatHtml and Html.fromHtml, so markup in them is
		// shown styled.
		holder.jobName.setText(Html.fromHtml(StringUtils.formatHtml(dto.getJobTitle())));
		holder.address.setText(dto.getWorkPlaceName());
		holder.date.setText(dto.getShowTime());
		holder.companyName.setText(Html.fromHtml(StringUtils.formatHtml(dto.getComName())));
		// Setting VISIBLE again is needed because a recycled row may have been hidden for an
		// earlier job.
		if (TextUtils.isEmpty(dto.getCompanyInfo()))
		{
			holder.companyInfo.setVisibility(View.GONE);
		}
		else
		{
			holder.companyInfo.setVisibility(View.VISIBLE);
			holder.companyInfo.setText(dto.getCompanyInfo());
		}
		if (TextUtils.isEmpty(dto.getJobInfo()))
		{
			holder.jobInfo.setVisibility(View.GONE);
		}
		else
		{
			holder.jobInfo.setVisibility(View.VISIBLE);
			holder.jobInfo.setText(dto.getJobInfo());
		}

		// Kept non-focusable so it does not take focus from the list row.
		holder.checkBox.setFocusable(false);
		// With no flags, the image is left as the recycled row had it.
		if (checkedStates != null && checkedStates.size() != 0)
		{
			if (checkedStates.get(position))
			{
				holder.checkBox.setImageResource(R.drawable.select);
			}
			else
			{
				holder.checkBox.setImageResource(R.drawable.un_select);
			}
		}
		// A new listener on each bind makes a recycled row's click act on its current position.
		holder.checkBox.setOnClickListener(new JobCheckClickListener(this, position));
		return convertView;
	}

}
