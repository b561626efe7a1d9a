/*
 * Shows the selectable options for one job-search filter and hands the chosen ones back to the
 * calling screen. onCreate reads the filter type and any already chosen company natures from the
 * launching intent, finds the views, and fills the list from SearchOptions through a
 * RegularMultiSelectAdapter. The OK button returns the adapter's current selection as a result,
 * and the back button closes the screen without one.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.adapter.RegularMultiSelectAdapter;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.jobsearch.SearchOptions;
import com.android.quanzhi.view.activity.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class JobFilterSelectActivity extends BaseActivity {

	private TextView titleText;
	private ListView listView;
	private ImageButton okBtn, backBtn;

	List<RegularDto> items;
	private List<String> selectedNatures;
	private List<RegularDto> selectedItems;

	int filterType;

	RegularMultiSelectAdapter adapter;

	protected void bindViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		listView = (ListView) findViewById(R.id.listView);
		okBtn = (ImageButton) findViewById(R.id.ok_btn);
		backBtn = (ImageButton) findViewById(R.id.back_btn);
	}

	protected void setClickListeners() {
		okBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_filter_select_activity);

		Intent intent = getIntent();
		// The filter type travels in the intent's flags rather than an extra, so a caller that
		// sets no flags gets type 0.
		filterType = intent.getFlags();
		// Null when the caller sent no list; it is passed to the adapter unchanged.
		selectedNatures = (List<String>) intent
				.getSerializableExtra("COMPANY_NATURE_LIST");

		// Must run before the listener and setup steps, which dereference the view fields set
		// here.
		bindViews();
		setClickListeners();

		setupViews();
	}

	private void setupViews() {
		// only the company nature filter allows multiple selection
		if (filterType == 3) {
			okBtn.setVisibility(View.VISIBLE);
		} else {
			okBtn.setVisibility(View.INVISIBLE);
		}

		loadItems();
	}

	private void loadItems() {
		items = SearchOptions.getFilterOptions(filterType);
		adapter = new RegularMultiSelectAdapter(getApplicationContext(), items,
				selectedNatures, filterType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JobFilterSelectItemListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			// OK is only visible for type 3, so this path runs only for that filter.
			selectedItems = adapter.getSelectedItems();
			Intent intent = new Intent();
			// The cast selects putExtra's Serializable overload so the list can cross back to the
			// caller.
			intent.putExtra("RESULT_LIST", (Serializable) selectedItems);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.back_btn:
			// No setResult call here, so the caller receives RESULT_CANCELED.
			finish();
			break;
		default:
			break;
		}
	}

}
