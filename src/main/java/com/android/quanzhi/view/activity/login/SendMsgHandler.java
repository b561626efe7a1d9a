/*
 * Forwards each message's what value to SendMsgActivity.updateSendButton on the thread the handler
 * was created on.
 */
package com.android.quanzhi.view.activity.login;

import android.os.Handler;
import android.os.Message;

class SendMsgHandler extends Handler {

	final SendMsgActivity activity;

	SendMsgHandler(SendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.updateSendButton(msg.what);
	}

}
