/*
 * Shows resume titles and update times with a check mark on at most one row, the one whose
 * position matches selectedPosition. The selection is an index, so it stays on the same position
 * if the list contents change.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.ImportResumeListDto;

import java.util.List;

/**
 * 导入简历时，其他网站上的简历列表（单选）
 */
public class ImportResumeListAdapter extends BaseAdapter {

	private List<ImportResumeListDto> resumeList;
	private LayoutInflater inflater;
	/**
	 * -1 marks no selection, so no row matches it and every row shows the unselected icon.
	 */
	private int selectedPosition = -1;

	public ImportResumeListAdapter(Context context, List<ImportResumeListDto> resumeList) {
		this.resumeList = resumeList;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Redraws all rows so the previously checked row loses its mark.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return resumeList.size();
	}

	@Override
	public Object getItem(int position) {
		return resumeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_import_resume_list_item, null);
		}
		ImportResumeListDto resume = resumeList.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(resume.getTitle());
		((TextView) convertView.findViewById(R.id.update_time)).setText(resume.getUpdateTime());
		((ImageView) convertView.findViewById(R.id.check))
				.setImageResource(position == selectedPosition ? R.drawable.select : R.drawable.un_select);
		return convertView;
	}
}
