/*
 * Lists the sections of a resume with their name and completion status, in either Chinese or
 * English. setLanguage chooses which DTO fields and string resources are read, then redraws. Each
 * row also gets a top, middle or bottom background by its place in the list.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeFieldListDto;

import java.util.List;

/**
 * 简历编辑页的栏目列表（必填/选填），显示栏目名和完成状态
 */
public class ResumeFieldAdapter extends BaseAdapter {

	private List<ResumeFieldListDto> fields;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts as Chinese. Any value other than LANGUAGE_CHINESE, null included, is treated as
	 * English.
	 */
	private String lang = FilterConstants.LANGUAGE_CHINESE;

	public ResumeFieldAdapter(Context context, List<ResumeFieldListDto> fields) {
		this.context = context;
		this.fields = fields;
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<ResumeFieldListDto> fields) {
		this.fields = fields;
		notifyDataSetChanged();
	}

	public void setLanguage(String lang) {
		this.lang = lang;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fields.size();
	}

	@Override
	public Object getItem(int position) {
		return fields.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_resume_field_list_item, null);
		}
		TextView fieldName = (TextView) convertView.findViewById(R.id.field_name);
		TextView completeStatus = (TextView) convertView.findViewById(R.id.complete_status);
		ResumeFieldListDto field = fields.get(position);
		boolean chinese = FilterConstants.LANGUAGE_CHINESE.equals(lang);
		// The section name and its status come from the same language. A section complete in
		// Chinese but not in English therefore shows as incomplete in English mode.
		String complete = chinese ? field.getCompleteCh() : field.getCompleteEn();
		fieldName.setText(chinese ? field.getFieldNameCh() : field.getFieldNameEn());
		if (FilterConstants.COMPLETE_STATUS_COMPLETE.equals(complete)) {
			completeStatus.setText(chinese ? R.string.resume_field_complete : R.string.resume_field_complete_en);
		} else {
			completeStatus.setText(chinese ? R.string.resume_field_incomplete : R.string.resume_field_incomplete_en);
		}
		// A single row gets the middle selector; otherwise position 0 gets top and the last row
		// gets bottom. Three rows give top, middle, bottom, and two rows give top, bottom. The
		// background is set on every bind, so a recycled row never keeps the shape of its old
		// position.
		if (getCount() == 1) {
			convertView.setBackgroundResource(R.drawable.layout_middle_selector);
		} else if (position == 0) {
			convertView.setBackgroundResource(R.drawable.layout_top_selector);
		} else if (position == getCount() - 1) {
			convertView.setBackgroundResource(R.drawable.layout_bottom_selector);
		} else {
			convertView.setBackgroundResource(R.drawable.layout_middle_selector);
		}
		return convertView;
	}
}
