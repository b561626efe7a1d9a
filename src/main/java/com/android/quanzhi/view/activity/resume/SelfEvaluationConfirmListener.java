/*
 * Dialog button handler that saves the self-evaluation by calling saveEvaluation on its activity;
 * the dialog and button arguments are ignored.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

class SelfEvaluationConfirmListener implements DialogInterface.OnClickListener {
	final SelfEvaluationActivity activity;

	SelfEvaluationConfirmListener(SelfEvaluationActivity selfEvaluationActivity) {
		this.activity = selfEvaluationActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveEvaluation();
	}
}
