/*
 * Wraps a ProgressDialog that shows the loading string. show and dismiss act only when the dialog
 * is not already in the requested state, so calling either one twice has no further effect.
 */
package com.android.quanzhi.view.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.quanzhi.R;

public class LoadingDialog {

	private ProgressDialog dialog;

	public LoadingDialog(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
	}

	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
