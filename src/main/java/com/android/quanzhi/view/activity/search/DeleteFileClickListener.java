/*
 * Confirm handler that drops the chosen resume file on JobApplyNotLoginActivity: the file picker
 * reappears, the file row hides, and both the activity's fileId and the cached upload in
 * ShareCache are cleared.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;
import android.view.View;

import com.android.quanzhi.controller.cache.ShareCache;

class DeleteFileClickListener implements android.content.DialogInterface.OnClickListener {

	final JobApplyNotLoginActivity activity;
	
	DeleteFileClickListener(JobApplyNotLoginActivity jobApplyNotLoginActivity) {
		this.activity = jobApplyNotLoginActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectFileLayout.setVisibility(View.VISIBLE);
		activity.fileLayout.setVisibility(View.GONE);
		activity.fileId = null;
	    ShareCache.clearUploadFile();
	}

}
