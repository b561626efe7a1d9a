package com.android.quanzhi.controller.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.android.quanzhi.R;
import com.android.quanzhi.view.activity.home.FindJobFragment;
import com.android.quanzhi.view.activity.home.LoginFragment;
import com.android.quanzhi.view.activity.home.MeFragment;
import com.android.quanzhi.view.activity.home.ResumeCenterFragment;
import com.android.quanzhi.view.activity.home.SettingFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabs {
	private static FragmentActivity activity;
	private static List<Fragment> fragments = new ArrayList<Fragment>();
	private static int currentIndex = 0;

	public FragmentTabs(FragmentActivity activity) {
		FragmentTabs.activity = activity;
		fragments.add(new FindJobFragment());
		fragments.add(new LoginFragment());
		fragments.add(new MeFragment());
		fragments.add(new SettingFragment());
		fragments.add(new ResumeCenterFragment());
	}

	public static void selectTab(int index) {
		Fragment to = fragments.get(index);
		FragmentTransaction transaction = activity.e().a();

		currentFragment().n();
		if (to.j()) {
			to.m();
		} else {
			transaction.a(R.id.tab_content, to);
		}
		transaction.b();

		// show the selected tab and hide all others
		for (int i = 0; i < fragments.size(); i++) {
			FragmentTransaction ts = activity.e().a();
			Fragment fragment = fragments.get(i);
			if (index == i) {
				ts.c(fragments.get(i));
			} else {
				ts.b(fragment);
			}
			ts.b();
		}

		currentIndex = index;
	}

	private static Fragment currentFragment() {
		return fragments.get(currentIndex);
	}

	public void showFirstTab() {
		FragmentTransaction t = activity.e().a();
		t.a(R.id.tab_content, fragments.get(0));
		t.a();
	}
}
