/*
 * Handler for the import screen. It calls showVerifyCode for any message it receives, whatever its
 * what value; ImportResumeCallback posts one after a delay.
 */
package com.android.quanzhi.view.activity.resume;

import android.os.Handler;
import android.os.Message;

class ImportResumeHandler extends Handler {
	final ImportResumeInputAccountActivity activity;

	ImportResumeHandler(ImportResumeInputAccountActivity importResumeInputAccountActivity) {
		this.activity = importResumeInputAccountActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.showVerifyCode();
	}
};
