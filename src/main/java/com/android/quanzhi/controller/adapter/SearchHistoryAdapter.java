/*
 * Shows saved search conditions with the number of new jobs. A null list is shown as empty until
 * setList supplies data.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.SearchHistoryDto;

import java.util.List;

/**
 * 搜索历史列表：搜索条件与上次访问后的新增职位数
 */
public class SearchHistoryAdapter extends BaseAdapter
{
	private List<SearchHistoryDto>	histories;
	/**
	 * Kept only to format the new-count string resource.
	 */
	private Context					context;
	private LayoutInflater			inflater;

	public SearchHistoryAdapter(List<SearchHistoryDto> histories, Context context)
	{
		this.histories = histories;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setList(List<SearchHistoryDto> histories)
	{
		// Replaces the list reference and redraws; null is allowed and shows no rows.
		this.histories = histories;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// A null list gives zero rows.
		return histories == null ? 0 : histories.size();
	}

	@Override
	public Object getItem(int position)
	{
		return histories.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.v_search_history_list_item, null);
		}
		SearchHistoryDto dto = histories.get(position);
		((TextView) convertView.findViewById(R.id.condition_text)).setText(dto.getConditionText());
		TextView countText = (TextView) convertView.findViewById(R.id.new_count);
		// The count is text: null, "" or "0" leaves the label blank, so only histories with new
		// jobs show a number. A value such as "05" is still shown.
		if (TextUtils.isEmpty(dto.getCount()) || "0".equals(dto.getCount()))
		{
			countText.setText("");
		}
		else
		{
			// The count fills the placeholder of the string resource.
			countText.setText(context.getString(R.string.search_history_new_count, dto.getCount()));
		}
		return convertView;
	}
}
