/*
 * Holds key–value pairs for the life of the process in one synchronized static map. A missing key
 * and a stored null both read back as null.
 */
package com.android.quanzhi.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内共享的状态值（未设置时为 null）
 */
public class SharedPrefsUtil
{
	private static final Map<String, Object> values = new HashMap<String, Object>();

	public static synchronized void put(String key, Object value)
	{
		values.put(key, value);
	}

	public static synchronized Object get(String key)
	{
		return values.get(key);
	}
}
