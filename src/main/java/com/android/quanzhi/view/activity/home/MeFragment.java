/*
 * Account-management fragment with three entries: applied jobs, favorite jobs and scanned jobs. A
 * click records an analytics event, then opens the matching list directly if the user is logged
 * in. Otherwise it opens LoginActivity for a result, tagged with that entry's request code. When
 * LoginActivity returns RESULT_OK and a session now exists, onActivityResult uses the request code
 * to open the list the user originally asked for. onClick and onActivityResult share the three
 * request-code constants.
 */
package com.android.quanzhi.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.login.LoginActivity;
import com.android.quanzhi.view.activity.me.ApplyJobListActivity;
import com.android.quanzhi.view.activity.me.FavJobListActivity;
import com.android.quanzhi.view.activity.me.ScanJobListActivity;

/**
 * 账户管理Fragment
 *
 */
public class MeFragment extends Fragment implements View.OnClickListener {

	/** 我关注的岗位跳转按钮 */
	private RelativeLayout favJobBtn;

	/** 扫描过的岗位跳转按钮 */
	private RelativeLayout scanJobBtn;

	/** 投递过的岗位跳转按钮 */
	private RelativeLayout applyJobBtn;

	/**
	 * The request codes must stay distinct so each login detour leads back to the right list; as
	 * constant variables they can be used as case labels in onActivityResult.
	 */
	private final int requestApplyJob = 1;

	private final int requestFavJob = 2;

	private final int requestScanJob = 3;

	private void bindListeners() {
		applyJobBtn.setOnClickListener(this);
		favJobBtn.setOnClickListener(this);
		scanJobBtn.setOnClickListener(this);
	}

	private void bindViews(View view) {
		applyJobBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.apply_job_btn);
		favJobBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.fav_job_btn);
		scanJobBtn = (RelativeLayout) view.findViewById(com.android.quanzhi.R.id.scan_job_btn);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(com.android.quanzhi.R.layout.me_fragment, container, false);
		bindViews(view);
		bindListeners();
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Activity activity = getActivity();
		// Both conditions are required, so a cancelled login, or one that returns OK without a
		// session, opens nothing.
		if (resultCode == Activity.RESULT_OK
				&& UserSession.isLoggedIn(activity.getApplicationContext())) {
			Intent intent = null;
			switch (requestCode) {
			case requestApplyJob:
				// The applied list uses startActivity, but the favorite and scanned lists are
				// started for a result with their own code, so RESULT_OK from those lists
				// re-enters this method and opens the same list again while the user is logged in.
				intent = new Intent(getActivity(), ApplyJobListActivity.class);
				startActivity(intent);
				break;
			case requestFavJob:
				intent = new Intent(getActivity(), FavJobListActivity.class);
				startActivityForResult(intent, requestFavJob);
				break;
			case requestScanJob:
				intent = new Intent(getActivity(), ScanJobListActivity.class);
				startActivityForResult(intent, requestScanJob);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("账号管理");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("账号管理");
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case com.android.quanzhi.R.id.apply_job_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10125);
			// Login state is checked on every click through the application context, so a login
			// finished elsewhere is picked up on the next tap.
			if (!UserSession.isLoggedIn(getActivity().getApplicationContext())) {
				intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, requestApplyJob);
			} else {
				intent = new Intent(getActivity(), ApplyJobListActivity.class);
				startActivity(intent);
			}
			break;
		case com.android.quanzhi.R.id.fav_job_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10126);
			if (!UserSession.isLoggedIn(getActivity().getApplicationContext())) {
				intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, requestFavJob);
			} else {
				intent = new Intent(getActivity(), FavJobListActivity.class);
				startActivity(intent);
			}
			break;
		case com.android.quanzhi.R.id.scan_job_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), SearchJobIds.code10127);
			if (!UserSession.isLoggedIn(getActivity().getApplicationContext())) {
				intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, requestScanJob);
			} else {
				intent = new Intent(getActivity(), ScanJobListActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

}
