/*
 * Dialog button listener whose only effect is to dismiss the clicked dialog, whatever button index
 * is passed.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

class DefaultDialogCancelListener implements DialogInterface.OnClickListener {

	final ResumeCenterFragment fragment;

	DefaultDialogCancelListener(ResumeCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
