/*
 * Click handler for the resume-center import dialog, where the meaning of each item depends on the
 * user type. Item 0 always records an event and opens ImportResumeSelectSourceActivity. For the
 * blue-collar type, item 1 sets the fragment's pendingKey to the common key. For other types,
 * items 1, 2 and 3 set the primary, secondary and common keys. Every nonzero item then calls
 * createResume with the fragment's pendingKey.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.resume.ImportResumeSelectSourceActivity;
import com.umeng.analytics.MobclickAgent;

class ResumeCenterImportListener implements DialogInterface.OnClickListener {
	final ResumeCenterFragment fragment;

	ResumeCenterImportListener(ResumeCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = null;
		// equals is called on the returned value, so a null user type throws NullPointerException
		// here.
		if (UserSession.getUserType().equals(FilterConstants.USER_TYPE_BLUE_COLLAR))
			switch (which) {
			case 0:
				MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10150);
				intent = new Intent(fragment.getActivity(),
						ImportResumeSelectSourceActivity.class);
				fragment.startActivity(intent);
				break;
			case 1:
				MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10153);
				fragment.pendingKey = FilterConstants.RESUME_KEY_COMMON;
				break;
			default:
				break;
			}
		else
			switch (which) {
			case 0:
				MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10150);
				intent = new Intent(fragment.getActivity(),
						ImportResumeSelectSourceActivity.class);
				fragment.startActivity(intent);
				break;
			case 1:
				MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10150);
				fragment.pendingKey = FilterConstants.RESUME_KEY_PRIMARY;
				break;
			case 2:
				MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10152);
				fragment.pendingKey = FilterConstants.RESUME_KEY_SECONDARY;
				break;
			case 3:
				MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10153);
				fragment.pendingKey = FilterConstants.RESUME_KEY_COMMON;
				break;
			}
		// For the blue-collar type, an item of 2 or more hits default and leaves pendingKey
		// unchanged, so createResume gets whatever key was stored earlier.
		if (which != 0)
			fragment.createResume(fragment.pendingKey);
	}

}
