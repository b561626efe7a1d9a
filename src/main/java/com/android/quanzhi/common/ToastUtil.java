/*
 * Shows toasts through the application context, so they do not depend on the calling screen. Every
 * overload ends in show(String, int), which uses the short duration by default. Calls must come
 * from a thread with a Looper, normally the main thread.
 */
package com.android.quanzhi.common;

import android.widget.Toast;

import com.android.quanzhi.module.application.MApplication;

/**
 * 在应用上下文中显示提示信息
 */
public class ToastUtil
{
	public static void show(int resId)
	{
		show(MApplication.getInstance().getString(resId));
	}

	public static void show(int resId, Object... formatArgs)
	{
		// formatArgs fill the string resource's placeholders through getString.
		show(MApplication.getInstance().getString(resId, formatArgs));
	}

	public static void show(String text)
	{
		show(text, Toast.LENGTH_SHORT);
	}

	public static void show(String text, int duration)
	{
		Toast.makeText(MApplication.getInstance(), text, duration).show();
	}
}
