package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

class EmailFocusClickListener implements android.content.DialogInterface.OnClickListener {

	final ApplySuccessRegActivity activity;
	
	EmailFocusClickListener(ApplySuccessRegActivity applySuccessRegActivity) {
		this.activity = applySuccessRegActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.emailEdit.requestFocus();	
	}

}
