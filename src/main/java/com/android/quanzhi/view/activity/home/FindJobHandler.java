/*
 * Android Handler subclass keeping the FindJobFragment given at construction; its implicit super
 * constructor binds it to the creating thread's Looper.
 */
package com.android.quanzhi.view.activity.home;

import android.os.Handler;
import android.os.Message;

class FindJobHandler extends Handler {
	final FindJobFragment fragment;

	FindJobHandler(FindJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
	}

}
