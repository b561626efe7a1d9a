/*
 * Dialog button handler that closes the education editor by finishing its activity, so nothing
 * entered there is saved.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class DiscardListener implements DialogInterface.OnClickListener {
	final EditEducationActivity activity;

	DiscardListener(EditEducationActivity editEducationActivity) {
		this.activity = editEducationActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
