/*
 * Dialog button handler that leaves the self-evaluation screen by finishing its activity, without
 * saving anything.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class SelfEvaluationExitListener implements DialogInterface.OnClickListener {
	final SelfEvaluationActivity activity;

	SelfEvaluationExitListener(SelfEvaluationActivity selfEvaluationActivity) {
		this.activity = selfEvaluationActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
