/*
 * Shows a confirmation dialog for clearing search history. ok and cancel are attached to the
 * positive and negative buttons, and clicking either also closes the dialog.
 */
package com.android.quanzhi.controller.jobsearch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.quanzhi.R;

/**
 * 清空搜索历史的确认对话框
 */
public class ConfirmDialog {

	public static void show(Context context, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		new AlertDialog.Builder(context).setTitle(R.string.notice)
				.setMessage(R.string.clear_search_history_message)
				.setPositiveButton(R.string.ok, ok)
				.setNegativeButton(R.string.cancel, cancel).create().show();
	}
}
