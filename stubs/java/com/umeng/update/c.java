package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng auto-update agent (obfuscated name com.umeng.update.c, method a(Context) = update()).
 * The real one asks Umeng's servers for a newer APK; this one never finds an update (no network).
 */
public class c
{
	public static void a(Context context)
	{
	}
}
