/*
 * Base activity for the app's screens. On create it removes the title bar, locks portrait
 * orientation and registers with AppExitManager. On destroy it cancels every BaseTask added
 * through addListener and unregisters. Pause and resume are forwarded to MobclickAgent. onStop
 * checks process importance to tell when the whole app has gone to the background, and the next
 * onResume then calls each ResumeListener once.
 */
package com.android.quanzhi.view.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.quanzhi.common.AppExitManager;
import com.android.quanzhi.module.api.BaseTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	/**
	 * Null until the first addListener call, and set back to null in onDestroy after its tasks are
	 * cancelled.
	 */
	private Vector<BaseTask> listeners;
	/**
	 * Public and mutable so subclasses or other objects can add entries directly; nothing in this
	 * class removes them.
	 */
	public ArrayList<ResumeListener> resumeListeners = new ArrayList<ResumeListener>();

	/**
	 * synchronized so two concurrent callers cannot each create a separate vector and lose a task.
	 */
	public synchronized void addListener(BaseTask task) {
		if (listeners == null) {
			listeners = new Vector<BaseTask>(2);
		}
		listeners.add(task);
	}
	
	// Cleared in onStop when the app has left the foreground; onResume then notifies resumeListeners.
	private boolean appForeground = true;
	
	/**
	 * Returns true only if some running process has a name equal to this package name and
	 * IMPORTANCE_FOREGROUND; a null process list counts as not foreground.
	 */
	public boolean isAppForeground() {
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
	      String packageName = getApplicationContext().getPackageName();
	      List<RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
	      if(procInfos != null)
	      {
	        for(RunningAppProcessInfo appProcess : procInfos){
	                if(appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
	                        return true;
	                		}
	        		}
	      	}
	      	return false;
	}


	// 子类按需实现的初始化步骤，由子类自己调用
	protected void findViews() {
	}

	protected void bindViews() {
	}

	protected void initViews() {
	}

	protected void initState() {
	}

	protected void setListeners() {
	}

	protected void bindListeners() {
	}

	protected void bindClicks() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, so this runs ahead of
		// super.onCreate and any setContentView in subclasses.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AppExitManager.registerActivity(this);
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onDestroy() {
		if (listeners != null) {
			// cancel(true) also asks a running task to be interrupted; null entries are skipped.
			for (BaseTask task : listeners) {
				if (task != null) {
					task.cancel(true);
				}
			}
		}
		listeners = null;
		AppExitManager.unregisterActivity(this);
		super.onDestroy();
	}
	
	

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}




	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Only the first resume after onStop cleared the flag notifies listeners; moving between
		// this app's own activities keeps the flag true.
		if(!appForeground){
			appForeground = true;
			if (resumeListeners.size() > 0) {
				for(ResumeListener listener : resumeListeners){
					listener.onResumed();
				}
			}
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
		// onStop also runs when switching to another activity of this app, so the process
		// importance check decides whether the app really left the foreground.
		if(!isAppForeground()){
			 appForeground = false;
		}
	}
}
