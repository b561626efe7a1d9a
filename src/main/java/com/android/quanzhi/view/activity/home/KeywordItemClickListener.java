/*
 * Fills the search form from a tapped keyword-history row. It reads the KeywordDto at the clicked
 * position from the fragment's keywords list and copies its keyword, job name and company into
 * fragment fields and edit texts. It then swaps from the keyword panel back to the main panel,
 * refreshes the summary text and hides the keyboard.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.controller.dto.KeywordDto;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {

	final FindJobFragment fragment;
	
	KeywordItemClickListener(FindJobFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?>  adapter, View arg1, int position, long arg3) {
		// The position indexes fragment.keywords directly, so that list must match the adapter's
		// current rows.
		KeywordDto selectedKeyword = fragment.keywords.get(position);
		fragment.keyword = selectedKeyword.getKeyword();
		fragment.jobTitle = selectedKeyword.getJobName();
		fragment.companyName = selectedKeyword.getCompanyName();
		
		fragment.keyWordEdit.setText(fragment.keyword);
		fragment.jobNameEdit.setText(fragment.jobTitle);
		fragment.companyNameEdit.setText(fragment.companyName);
		fragment.mainContainer.setVisibility(View.VISIBLE);
		fragment.keywordContainer.setVisibility(View.GONE);
		fragment.keywordChoose.setText(fragment.getConditionSummary());
		fragment.inputMethodManager.hideSoftInputFromWindow(
				fragment.keyWordEdit.getWindowToken(), 0);
	}
	
}
