/*
 * Shows a flat list of RegularDto options, naming each in Chinese when lang equals
 * LANGUAGE_CHINESE and in English otherwise, and marks with a check icon each row whose dataValue
 * matches an entry of checkedList.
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
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularAdapter extends BaseAdapter {
	private List<RegularDto> list;
	private LayoutInflater inflater;
	private String lang;
	private List<RegularDto> checkedList = new ArrayList<RegularDto>();

	public RegularAdapter(Context context, List<RegularDto> list,
			String language) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.lang = language;
	}

	/**
	 * Replaces the list used for matching but does not redraw; call notifyDataSetChanged
	 * afterwards for the change to show.
	 */
	public void setCheckedList(List<RegularDto> list) {
		this.checkedList = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegularViewHolder holder = null;
		if (convertView == null) {
			holder = new RegularViewHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.dataName = (TextView) convertView
					.findViewById(R.id.data_name);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);

		} else {
			holder = (RegularViewHolder) convertView.getTag();
		}
		RegularDto data = list.get(position);
		if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
			holder.dataName.setText(data.getDataName());
		} else {
			holder.dataName.setText(data.getDataNameEn());
		}

		// 默认不显示箭头
		holder.arrow.setVisibility(View.GONE);

		// The arrow is hidden just above because a recycled row may carry the check of another
		// option; the first checked entry with an equal dataValue shows it again, and an empty
		// checkedList leaves every row unmarked.
		for (RegularDto item : checkedList) {
			// 显示箭头并设置选中图标
			if (item.getDataValue().equals(data.getDataValue())) {
				holder.arrow.setVisibility(View.VISIBLE);
				holder.arrow.setBackgroundResource(R.drawable.exlist_item_check);
				break;
			}
		}
		return convertView;
	}

}
