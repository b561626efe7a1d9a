/*
 * Main activity that hosts a bottom bar of four tab buttons and switches the content between
 * pages. Each click drives two separate things: FragmentTabs.selectTab swaps the visible page, and
 * the static selectTab highlights the matching bar button. For the resume button, the page index
 * is 4 when the user is logged in and 1 otherwise, while the bar index stays 1. onCreate sets
 * window flags, inflates the layout, binds views and listeners, shows the first tab and highlights
 * button 0.
 */
package com.android.quanzhi.view.activity.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.android.quanzhi.R;
import com.android.quanzhi.common.AppExitManager;
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.application.MApplication;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

	private FragmentTabs fragmentController;

	/**
	 * Static, so the static selectTab can reach the buttons; they stay null until bindViews runs
	 * in onCreate, and each new activity instance overwrites them.
	 */
	private static LinearLayout searchFragmentBtn;
	private static LinearLayout resumeFragmentBtn;
	private static LinearLayout accountFragmentBtn;
	private static LinearLayout settingFragmentBtn;

	/**
	 * Gives the pressed background to exactly one of the four buttons and the normal selector to
	 * the rest; for example, selectTab(2) presses only the account button, and an index outside
	 * 0–3 changes nothing.
	 */
	public static void selectTab(int index) {
		switch (index) {
		case 0:
			searchFragmentBtn.setBackgroundResource(R.drawable.bottom_press);
			resumeFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			accountFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			settingFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			break;
		case 1:
			searchFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			resumeFragmentBtn.setBackgroundResource(R.drawable.bottom_press);
			accountFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			settingFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			break;
		case 2:
			searchFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			resumeFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			accountFragmentBtn.setBackgroundResource(R.drawable.bottom_press);
			settingFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			break;
		case 3:
			searchFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			resumeFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			accountFragmentBtn.setBackgroundResource(R.drawable.green_selector);
			settingFragmentBtn.setBackgroundResource(R.drawable.bottom_press);
			break;
		}
	}

	private void bindViews() {
		searchFragmentBtn = (LinearLayout) findViewById(R.id.search_fragment_btn);
		resumeFragmentBtn = (LinearLayout) findViewById(R.id.resume_fragment_btn);
		accountFragmentBtn = (LinearLayout) findViewById(R.id.account_fragment_btn);
		settingFragmentBtn = (LinearLayout) findViewById(R.id.setting_fragment_btn);
	}

	private void bindListeners() {
		searchFragmentBtn.setOnClickListener(this);
		resumeFragmentBtn.setOnClickListener(this);
		accountFragmentBtn.setOnClickListener(this);
		settingFragmentBtn.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back does not run the framework's default finish here;
		// AppExitManager decides what happens.
		AppExitManager.handleBackPress(getApplicationContext());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_fragment_btn:
			FragmentTabs.selectTab(0);
			selectTab(0);
			break;
		case R.id.resume_fragment_btn:
			// logged-in users get page 4 behind the resume tab
			if (UserSession.isLoggedIn(MApplication.getInstance()))
				FragmentTabs.selectTab(4);
			else
				FragmentTabs.selectTab(1);
			// The bar highlight uses index 1 whichever page (1 or 4) was shown, because bar
			// indexes and page indexes differ for this button.
			selectTab(1);
			break;
		case R.id.account_fragment_btn:
			FragmentTabs.selectTab(2);
			selectTab(2);
			break;
		case R.id.setting_fragment_btn:
			FragmentTabs.selectTab(3);
			selectTab(3);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; the framework throws if it is
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.main_activity);
		AppExitManager.registerActivity(this);
		bindViews();
		bindListeners();
		// Created only after the views are bound; showFirstTab followed by selectTab(0) keeps the
		// page and the highlighted button in step.
		fragmentController = new FragmentTabs(this);
		fragmentController.showFirstTab();
		selectTab(0);
		// Triggers Umeng's update check on every creation of this activity.
		com.umeng.update.UmengUpdateAgent.update(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent.onPause and onResume are paired in the matching lifecycle methods for
		// Umeng session tracking.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
