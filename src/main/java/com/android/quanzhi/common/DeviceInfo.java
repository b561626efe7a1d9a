/*
 * Reads device identity, build details and the state of the active network from Android system
 * services. Each network method asks ConnectivityManager again on every call, so results reflect
 * the current connection and nothing is cached.
 */
package com.android.quanzhi.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 设备与网络信息（注册 client、崩溃日志、请求前的网络检查）。
 */
public class DeviceInfo
{
	/** IMEI；无权限读取时（SDK 29 起普通应用皆如此）用 ANDROID_ID */
	public static String getImei(Context context)
	{
		String imei = null;
		try
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null)
			{
				imei = tm.getDeviceId();
			}
		}
		catch (SecurityException e)
		{
			// A missing phone-state permission throws SecurityException, and this branch sends it
			// to the ANDROID_ID fallback below.
			imei = null;
		}
		// An empty id from the telephony service also falls back, not just a null one.
		if (imei == null || imei.length() == 0)
		{
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// Never returns null, so callers can append the result without a check.
		return imei == null ? "" : imei;
	}

	public static DisplayMetrics getDisplayMetrics(Context context)
	{
		return context.getResources().getDisplayMetrics();
	}

	private static NetworkInfo getActiveNetwork(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// When there is no connectivity service, every caller below treats the result as no
		// network at all.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context)
	{
		NetworkInfo info = getActiveNetwork(context);
		// An active network that is still connecting or has dropped counts as unavailable; only
		// isConnected() passes.
		return info != null && info.isConnected();
	}

	/** "wifi" 或 "mobile"，无网络时为空串 */
	public static String getNetType(Context context)
	{
		NetworkInfo info = getActiveNetwork(context);
		if (info == null)
		{
			return "";
		}
		// Any non-Wi-Fi connection type is reported as "mobile", not only cellular ones.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	/** 连接类型名，如 WIFI、MOBILE */
	public static String getConnectType(Context context)
	{
		NetworkInfo info = getActiveNetwork(context);
		return info == null ? "" : info.getTypeName();
	}

	/** 连接的附加信息（如 APN） */
	public static String getExtraInfo(Context context)
	{
		NetworkInfo info = getActiveNetwork(context);
		// Only the no-network case is mapped to an empty string; the extra info of an active
		// network is returned as the library gives it.
		return info == null ? "" : info.getExtraInfo();
	}

	public static String getSysVersion()
	{
		return Build.VERSION.RELEASE;
	}

	public static int getSystemVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	public static String getProduct()
	{
		return Build.PRODUCT;
	}

	public static String getModel()
	{
		return Build.MODEL;
	}

	public static String getManufacturer()
	{
		return Build.MANUFACTURER;
	}
}
