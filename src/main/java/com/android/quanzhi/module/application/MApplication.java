/*
 * Sets up the process when the app starts. The static instance must be set before anything calls
 * PreferenceStore, because PreferenceStore reads its SharedPreferences through
 * MApplication.getInstance(). Device info is sent only when the stored token or secret is empty.
 * After that the crash handler is installed and the user session is trimmed.
 */
package com.android.quanzhi.module.application;

import android.app.Application;
import android.text.TextUtils;

import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.crash.CrashHandler;
import com.android.quanzhi.module.lbs.LbsManager;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.baidu.mapapi.BMapManager;

public class MApplication extends Application
{
	public BMapManager bMapManager = null;
	public LbsManager lbsManager = null;;

	private static MApplication instance;

	public static MApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		//检查本地是否已有token与secret
		String token = PreferenceStore.getInstance().getString("token");
		String secret = PreferenceStore.getInstance().getString("secret");
		if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret))
		{
			TaskLauncher.sendDeviceInfo(this);
		} 
		
		//注册crash监测
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
		
		UserSession.clearUserInfoIfNotRemembered();
	}

}
