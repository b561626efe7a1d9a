/*
 * Gives string get, put and remove access to the private "QUANZHI" SharedPreferences file. Every
 * call fetches the preferences through the MApplication instance, so MApplication.onCreate must
 * have run first. A missing key reads as an empty string.
 */
package com.android.quanzhi.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.quanzhi.module.application.MApplication;

/**
 * 存储用户的偏好信息。
 * 
 */
public class PreferenceStore
{

	private static PreferenceStore instance;

	public static PreferenceStore getInstance()
	{
		if (instance == null)
		{
			instance = new PreferenceStore();
		}
		return instance;
	}

	public String getString(String key)
	{
		SharedPreferences preferences = MApplication.getInstance().getSharedPreferences("QUANZHI", Context.MODE_PRIVATE);
		// A missing key returns an empty string, never null. Callers such as clearExpiredToken
		// rely on that.
		return preferences.getString(key, "");
	}

	public boolean putString(String key, String value)
	{
		SharedPreferences preferences = MApplication.getInstance().getSharedPreferences("QUANZHI", Context.MODE_PRIVATE);
		// commit writes synchronously and returns whether the write succeeded. The same is true in
		// remove below.
		return preferences.edit().putString(key, value).commit();
	}

	public boolean remove(String key)
	{
		SharedPreferences preferences = MApplication.getInstance().getSharedPreferences("QUANZHI", Context.MODE_PRIVATE);
		return preferences.edit().remove(key).commit();
	}

}
