package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent (com.umeng.analytics.MobclickAgent).
 * The real agent reports page views and events to Umeng's servers; this one records nothing
 * and sends nothing (no network).
 */
public class MobclickAgent
{
	public static void onEvent(Context context, String eventId)
	{
	}

	public static void onPause(Context context)
	{
	}

	public static void onResume(Context context)
	{
	}

	public static void onPageStart(String pageName)
	{
	}

	public static void onPageEnd(String pageName)
	{
	}

	public static void updateOnlineConfig(Context context)
	{
	}

	public static void onKillProcess(Context context)
	{
	}
}
