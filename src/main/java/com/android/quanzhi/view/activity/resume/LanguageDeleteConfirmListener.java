/*
 * Confirm button of the language delete dialog: it reads the entry at pendingIndex and passes its
 * getRepeatId() value to the activity's static requestDelete.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class LanguageDeleteConfirmListener implements DialogInterface.OnClickListener {
	final LanguageLevelListActivity activity;

	LanguageDeleteConfirmListener(LanguageLevelListActivity languageLevelListActivity) {
		this.activity = languageLevelListActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		LanguageLevelListActivity.requestDelete(activity, activity.languages.get(activity.pendingIndex).getRepeatId());
	}
}
