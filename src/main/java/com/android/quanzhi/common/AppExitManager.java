/*
 * Keeps a static list of registered activities and shuts the app down on request. handleBackPress
 * exits only on a second back press within 800 ms, and otherwise shows a toast. exitApp informs
 * the analytics agent, kills the location manager's remote process, finishes every registered
 * activity and then kills its own process. It also holds a helper that sizes a ListView to the
 * full height of its content.
 */
package com.android.quanzhi.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.quanzhi.R;
import com.android.quanzhi.module.lbs.LbsManager;

import java.util.ArrayList;
import java.util.List;

public class AppExitManager
{
	/**
	 * Created lazily by registerActivity and set back to null by finishAllActivities, so every
	 * method treats null as an empty list.
	 */
	private static List<Activity>	activities				= null;

	private static int				doubleClickIntervalMillis	= 800;
	/**
	 * The start of the current double-press window; only isDoubleClick reads or writes it.
	 */
	private static long				lastBackPressTime;

	/**
	 * 退出所有登记的Activity
	 */
	public static void finishAllActivities()
	{
		if (activities == null || activities.size() < 1)
		{
			return;
		}

		for (Activity activitiy : activities)
		{
			activitiy.finish();
		}
		// Dropping the list means later registrations start a fresh list instead of finishing
		// these activities again.
		activities = null;
	}


	/**
	 * 登记退出Activty
	 */
	public static void registerActivity(Activity activity)
	{
		if (activities == null)
		{
			activities = new ArrayList<Activity>(5);
		}

		// Registering the same activity twice adds it only once.
		if (!activities.contains(activity))
		{
			activities.add(activity);
		}
	}

	/**
	 * 处理返回事件
	 */
	public static void handleBackPress(Context context)
	{
		if (isDoubleClick())
		{
			exitApp(context);
		}
		else
		{ // 第一次按
			ToastUtil.show(R.string.double_click_exir);
		}
	}
	/**
	 * 动态设置listview的高度
	 */
	public static void setListViewHeight(ListView listView, int height)
	{
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
		{
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++)
		{
			View listItem = listAdapter.getView(i, null, listView);
			if (listItem == null)
			{
				// If any row yields no view, the height is left as it was.
				return;
			}
			// A spec of 0 is UNSPECIFIED mode, so each row reports its natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 100 px, a 2 px divider and 10 extra give 300 + 2*2 + 10 = 314.
		params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1) + height;
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度

		listView.setLayoutParams(params);
	}

	/**
	 * 退出应用程序
	 */
	public static void exitApp(Context context)
	{
		com.umeng.analytics.MobclickAgent.onKillProcess(context);
		LbsManager.getInstance(context).killRemoteProcess();
		
		finishAllActivities();// 销毁全部activity
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/** 判断在指定时间内是否连续触发两次事件 */
	public static boolean isDoubleClick()
	{
		long now = System.currentTimeMillis();
		boolean isDoubleClick;
		long delta = now - lastBackPressTime;
		// A first press at 1000 stores 1000 and returns false. A press at 1500 gives delta 500,
		// which is under 800, so it returns true. A press at 2000 instead gives delta 1000, which
		// stores 2000 and returns false. A true result leaves the stored time unchanged.
		if (0 < delta && delta < doubleClickIntervalMillis)
		{
			isDoubleClick = true;
		}
		else
		{
			lastBackPressTime = now;
			isDoubleClick = false;
		}
		return isDoubleClick;
	}

	/**
	 * Returns true only when the activity was in the list.
	 */
	public static boolean unregisterActivity(Activity activity)
	{
		if (activities == null)
		{
			return false;
		}
		return activities.remove(activity);
	}
}
