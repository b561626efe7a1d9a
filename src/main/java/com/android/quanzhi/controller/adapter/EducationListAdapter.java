/*
 * Shows education entries one per row, with school, period, degree name and major. setData swaps
 * the whole list and redraws. The degree code is translated through RegularManager in the current
 * resume language each time a row is bound.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.EducationDetailDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

import java.util.List;

/**
 * 教育背景列表
 */
public class EducationListAdapter extends BaseAdapter {

	private List<EducationDetailDto> educationList;
	private LayoutInflater inflater;

	public EducationListAdapter(Context context, List<EducationDetailDto> educationList) {
		this.educationList = educationList;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the given reference rather than a copy, so the adapter shows whatever list it was last
	 * handed. The list must not be null, because getCount calls size on it.
	 */
	public void setData(List<EducationDetailDto> educationList) {
		this.educationList = educationList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return educationList.size();
	}

	@Override
	public Object getItem(int position) {
		return educationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_education_list_item, null);
		}
		EducationDetailDto education = educationList.get(position);
		((TextView) convertView.findViewById(R.id.school_name)).setText(education.getSchoolName());
		((TextView) convertView.findViewById(R.id.period)).setText(education.getPeriod());
		((TextView) convertView.findViewById(R.id.degree)).setText(education.getDegree() == null ? ""
				: RegularManager.getDegreeName(education.getDegree(), ResumeCompletionHelper.getResumeLanguage()));
		((TextView) convertView.findViewById(R.id.major)).setText(education.getMajorName());
		return convertView;
	}
}
