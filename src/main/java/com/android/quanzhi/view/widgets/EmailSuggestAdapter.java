/*
 * Feeds the candidate email strings in items to a dropdown list, showing one centered, single-line
 * TextView per entry. The list is filled by other classes in this package, and getFilter returns
 * an EmailSuggestFilter that passes the list through unchanged.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.android.quanzhi.R;

import java.util.ArrayList;
import java.util.List;

class EmailSuggestAdapter extends BaseAdapter implements
		Filterable {
	final AutoEmailCompleteEditText editText;
	private Context context;

	// 候选邮箱列表
	List<String> items;
	/**
	 * Created on the first getFilter call and reused by every later call.
	 */
	private EmailSuggestFilter filter;

	public EmailSuggestAdapter(AutoEmailCompleteEditText editText,
			Context context) {
		super();
		this.editText = editText;
		this.context = context;
		items = new ArrayList<String>();
	}

	@Override
	public int getCount() {
		// items is package-visible and could be set to null, in which case the count is 0 rather
		// than an exception.
		return items == null ? 0 : items.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new EmailSuggestFilter(this);
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		// A position outside the list throws IndexOutOfBoundsException from the list.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list is rebuilt.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = null;
		// Styling is applied only to newly created views; a recycled view keeps its earlier
		// styling and only has its text replaced.
		if (convertView == null) {
			view = new TextView(context);
			view.setSingleLine(true);
			view.setTextColor(editText.getResources().getColor(
					R.color.text_dark_gray));
			// The size is read in scaled pixels, as TextView.setTextSize(float) does by default,
			// while the padding of 10 is in plain pixels.
			view.setTextSize(16);
			view.setBackgroundResource(R.drawable.layout_middle_selector);
			view.setGravity(Gravity.CENTER);
			view.setPadding(10, 10, 10, 10);
		} else {
			view = (TextView) convertView;
		}
		view.setText(items.get(position));
		return view;
	}
}
