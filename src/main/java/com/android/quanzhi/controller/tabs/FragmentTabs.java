/*
 * Switches among five tab fragments placed in the R.id.tab_content container of one
 * FragmentActivity. All state is static, so each constructor call resets the shared activity,
 * fragment list and current index. The static selectTab works only after a constructor has run.
 * showFirstTab adds fragment 0; selectTab later adds each target on first use, pauses the previous
 * one and shows only the chosen tab.
 */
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

	/**
	 * List order defines the tab indexes: 0 FindJobFragment, 1 LoginFragment, 2 MeFragment, 3
	 * SettingFragment, 4 ResumeCenterFragment. An index outside 0 to 4 passed to selectTab throws
	 * IndexOutOfBoundsException.
	 */
	public FragmentTabs(FragmentActivity activity) {
		FragmentTabs.activity = activity;
		fragments.clear();
		currentIndex = 0;
		fragments.add(new FindJobFragment());
		fragments.add(new LoginFragment());
		fragments.add(new MeFragment());
		fragments.add(new SettingFragment());
		fragments.add(new ResumeCenterFragment());
	}

	public static void selectTab(int index) {
		Fragment to = fragments.get(index);
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

		// Lifecycle calls go straight to the fragments, because hide and show alone leave an
		// already-added fragment running without pausing or resuming it.
		currentFragment().onPause();
		if (to.isAdded()) {
			to.onResume();
		} else {
			transaction.add(R.id.tab_content, to);
		}
		// commitAllowingStateLoss lets the switch proceed even after the activity has saved its
		// state, at the cost of losing that change on restore.
		transaction.commitAllowingStateLoss();

		// show the selected tab and hide all others
		for (int i = 0; i < fragments.size(); i++) {
			FragmentTransaction ts = activity.getSupportFragmentManager().beginTransaction();
			Fragment fragment = fragments.get(i);
			if (index == i) {
				ts.show(fragments.get(i));
			} else {
				ts.hide(fragment);
			}
			ts.commitAllowingStateLoss();
		}

		currentIndex = index;
	}

	private static Fragment currentFragment() {
		return fragments.get(currentIndex);
	}

	public void showFirstTab() {
		FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
		t.add(R.id.tab_content, fragments.get(0));
		// Unlike selectTab, this uses plain commit, which throws if it runs after the activity has
		// saved its state.
		t.commit();
	}
}
