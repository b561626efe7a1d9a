package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent's public name (com.umeng.analytics.MobclickAgent).
 * Events go to the same local stand-in as com.umeng.a.f; nothing leaves the device.
 */
public class MobclickAgent
{
	public static void onEvent(Context context, String eventId)
	{
		com.umeng.a.f.a(context, eventId);
	}
}
