/*
 * Confirm handler that discards pasted resume text on JobApplyNotLoginActivity: the file picker
 * section comes back, the paste section hides, the text is cleared and the soft keyboard is
 * closed.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;
import android.view.View;

class DeleteCopyClickListener implements android.content.DialogInterface.OnClickListener {
	
	final JobApplyNotLoginActivity activity;
	
	DeleteCopyClickListener(JobApplyNotLoginActivity jobApplyNotLoginActivity) {
		this.activity = jobApplyNotLoginActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectFileLayout.setVisibility(View.VISIBLE);
		activity.copyResumeLayout.setVisibility(View.GONE);
		activity.copyResumeEdit.setText("");
		// The edit box's window token tells the input method manager which window's keyboard to
		// hide.
		activity.inputMethodManager.hideSoftInputFromWindow(activity.copyResumeEdit.getWindowToken(), 0);
	}

}
