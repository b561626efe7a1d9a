/*
 * Dialog button handler that only moves focus to ApplySuccessRegActivity's e-mail field so the
 * user can type an address there.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

class FillInEmailClickListener implements android.content.DialogInterface.OnClickListener {

	final ApplySuccessRegActivity activity;
	
	FillInEmailClickListener(ApplySuccessRegActivity applySuccessRegActivity) {
		this.activity = applySuccessRegActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.emailEdit.requestFocus();	
	}

}
