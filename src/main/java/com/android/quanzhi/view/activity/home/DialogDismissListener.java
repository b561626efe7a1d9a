/*
 * Dialog button listener built for a ResumeCenterFragment; clicking calls
 * DialogUtils.setDialogDismissable with true on the clicked dialog.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.common.DialogUtils;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final ResumeCenterFragment fragment;

	DialogDismissListener(ResumeCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so every button wired to this listener takes this same
		// path.
		DialogUtils.setDialogDismissable(dialog, true);
	}

}
