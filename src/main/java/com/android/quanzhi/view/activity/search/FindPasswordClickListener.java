/*
 * Dialog button handler that opens FindPasswordActivity from ApplySuccessRegActivity, whichever
 * button was pressed.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.quanzhi.view.activity.login.FindPasswordActivity;

class FindPasswordClickListener implements android.content.DialogInterface.OnClickListener {
	
	final ApplySuccessRegActivity activity;

	FindPasswordClickListener(ApplySuccessRegActivity applySuccessRegActivity) {
		this.activity = applySuccessRegActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, FindPasswordActivity.class);
		activity.startActivity(intent);
		// Finishing after starting the next screen takes this activity off the back stack, so Back
		// skips it.
		activity.finish();
	}

}
