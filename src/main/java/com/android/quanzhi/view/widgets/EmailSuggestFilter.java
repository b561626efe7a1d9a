/*
 * Ignores the typed constraint and hands back the adapter's current items as they are. It then
 * notifies the adapter as changed when the list has entries, or as invalidated when it is empty.
 */
package com.android.quanzhi.view.widgets;

import android.widget.Filter;

import java.util.ArrayList;

class EmailSuggestFilter extends Filter {
	final EmailSuggestAdapter adapter;

	EmailSuggestFilter(EmailSuggestAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		// A null list is replaced by an empty one, so the count comes out as 0 instead of causing
		// a NullPointerException.
		if (adapter.items == null) {
			adapter.items = new ArrayList<String>();
		}
		// The adapter's own list object is passed through, not a filtered copy.
		filterResults.values = adapter.items;
		filterResults.count = adapter.items.size();
		return filterResults;
	}

	@Override
	protected void publishResults(CharSequence constraint,
			FilterResults results) {
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
