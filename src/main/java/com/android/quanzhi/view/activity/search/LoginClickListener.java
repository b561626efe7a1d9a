/*
 * Dialog button handler that finishes ApplySuccessRegActivity, whatever button index it is given.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

class LoginClickListener implements android.content.DialogInterface.OnClickListener {
	
	final ApplySuccessRegActivity activity;
	
	LoginClickListener(ApplySuccessRegActivity applySuccessRegActivity) {
		this.activity = applySuccessRegActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
