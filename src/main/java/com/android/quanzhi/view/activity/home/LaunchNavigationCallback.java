/*
 * Picks the screen that follows the launch screen once a background task ends. An error always
 * opens the guide screen. Otherwise the guide screen opens when GuideStore reports it enabled, and
 * the main screen opens when it does not. The launch activity is finished right after each start.
 */
package com.android.quanzhi.view.activity.home;

import android.content.Intent;

import com.android.quanzhi.controller.guide.GuideStore;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.view.activity.guide.GuideActivity;

class LaunchNavigationCallback extends TaskListenerAdapter<Void, Object>{

	final LaunchActivity activity;
	
	LaunchNavigationCallback(LaunchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onError(ErrorType type) {
		super.onError(type);
		Intent intent = new Intent(activity, GuideActivity.class);
		activity.startActivity(intent);
		activity.finish();
	};
	
	@Override
	public void onPostExecute(Object t) {
		super.onPostExecute(t);
		if (GuideStore.isGuideEnable()) {
			Intent intent = new Intent(activity,
					GuideActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
