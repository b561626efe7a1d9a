/*
 * Startup screen: sets its layout, starts four regular-list requests through TaskLauncher and
 * refreshes MobclickAgent online config. Only request 0 reports back, through
 * LaunchNavigationCallback.
 */
package com.android.quanzhi.view.activity.home;

import android.os.Bundle;
import android.view.View;

import com.android.quanzhi.R;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class LaunchActivity extends BaseActivity {

	private void initTasks(){
		// only request 0 reports back to this activity; 1 to 3 run without a callback
		TaskLauncher.startRegularList(new LaunchNavigationCallback(this), 0);
		TaskLauncher.startRegularList(null, 1);
		TaskLauncher.startRegularList(null, 2);
		TaskLauncher.startRegularList(null, 3);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch_activity);
		initTasks();
		MobclickAgent.updateOnlineConfig(getApplicationContext()); 
	}

	/**
	 * Empty override consumes the back key while this screen is shown.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Required by the View.OnClickListener that BaseActivity implements; does nothing here.
	 */
	@Override
	public void onClick(View v) {
		
	}


}
