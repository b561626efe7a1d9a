/*
 * Builds log tags from class names and writes every message at error level.
 */
package com.android.quanzhi.common;

import android.util.Log;

public class LogUtils
{
	public static String makeLogTag(Class<?> cls, boolean simpleName)
	{
		String tag = simpleName ? cls.getSimpleName() : cls.getName();
		// Tags are cut to 23 characters, e.g. a 30-character class name keeps only its first 23.
		return tag.length() > 23 ? tag.substring(0, 23) : tag;
	}

	public static void log(String tag, String msg)
	{
		Log.e(tag, msg);
	}

	public static void log(String tag, String msg, Throwable tr)
	{
		Log.e(tag, msg, tr);
	}
}
