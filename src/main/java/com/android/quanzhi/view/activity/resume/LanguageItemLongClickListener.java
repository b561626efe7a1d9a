/*
 * Long-pressing a row stores its position as pendingIndex and opens the delete dialog; the confirm
 * listener and the delete callback both read that index afterwards.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final LanguageLevelListActivity activity;

	LanguageItemLongClickListener(LanguageLevelListActivity languageLevelListActivity) {
		this.activity = languageLevelListActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		activity.pendingIndex = position;
		activity.showDeleteDialog();
		return true;
	}
}
