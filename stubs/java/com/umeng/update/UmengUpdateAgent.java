package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng auto-update agent (com.umeng.update.UmengUpdateAgent).
 * The real one asks Umeng's servers for a newer APK; this one never finds an update (no network).
 */
public class UmengUpdateAgent
{
	public static void update(Context context)
	{
	}
}
