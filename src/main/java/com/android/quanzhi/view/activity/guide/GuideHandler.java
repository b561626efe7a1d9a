/*
 * Handles messages for the guide activity: code 100 opens MainActivity and finishes the guide, and
 * any other code is ignored. It holds a strong reference to the activity.
 */
package com.android.quanzhi.view.activity.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.quanzhi.view.activity.home.MainActivity;

class GuideHandler extends Handler {
	final GuideActivity activity;
	GuideHandler(final GuideActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 100: leave the guide and open the main screen
		case 100:
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		default:
			break;
		}
	}
}
