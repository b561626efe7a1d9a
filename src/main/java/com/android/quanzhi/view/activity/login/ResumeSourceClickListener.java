/*
 * Fills RegistResultActivity's source text with the entry the user picks from a list dialog,
 * indexing the array given at construction by the clicked position.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;

/**
 * 设置简历来源点击监听
 */
class ResumeSourceClickListener implements DialogInterface.OnClickListener {

	/** 将资源名称传入 */
	private final String[] sources;

	final RegistResultActivity activity;

	ResumeSourceClickListener(RegistResultActivity activity, String[] ss) {
		this.activity = activity;
		sources = ss;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is used directly as an index, so the dialog must list exactly this array.
		activity.sourceText.setText(sources[which]);
	}

}
