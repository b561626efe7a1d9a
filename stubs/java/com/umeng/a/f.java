package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent (obfuscated name com.umeng.a.f in the Umeng SDK jar).
 * The real agent reports page views and events to Umeng's servers; this one records nothing
 * and sends nothing (no network).
 */
public class f
{
	/** onPause(Context) */
	public static void a(Context context)
	{
	}

	/** onResume(Context) */
	public static void b(Context context)
	{
	}

	/** onEvent(Context, eventId) */
	public static void a(Context context, String eventId)
	{
	}

	/** onPageStart(pageName) */
	public static void a(String pageName)
	{
	}

	/** onPageEnd(pageName) */
	public static void b(String pageName)
	{
	}

	/** updateOnlineConfig(Context) */
	public static void c(Context context)
	{
	}

	/** onKillProcess(Context) */
	public static void d(Context context)
	{
	}
}
