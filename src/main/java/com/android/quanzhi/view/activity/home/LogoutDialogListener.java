/*
 * Confirms logout. It clears the stored user info, switches the settings fragment to its
 * logged-out layout with the logout button hidden, and selects tab 0 in both FragmentTabs and
 * MainActivity.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;
import android.view.View;

import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.manager.UserSession;

class LogoutDialogListener implements DialogInterface.OnClickListener {

	final SettingFragment fragment;
	
	LogoutDialogListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserSession.clearUserInfo();
		fragment.isLoginLayout.setVisibility(View.GONE);
		fragment.notLoginLayout.setVisibility(View.VISIBLE);
		fragment.logoutBtn.setVisibility(View.GONE);
		FragmentTabs.selectTab(0);
		MainActivity.selectTab(0);
	}
}
