/*
 * Turns the item picked in the create-resume dialog into an action and logs a Umeng event for each
 * choice. Item 0 opens the import-source screen and closes the activity. The other items store a
 * resume source on the activity and submit it, which starts CreateResumeCallback. Item positions
 * depend on user type: blue-collar users see import and paste, while other users see import,
 * standard, upload and paste.
 */
package com.android.quanzhi.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.resume.ImportResumeSelectSourceActivity;
import com.umeng.analytics.MobclickAgent;

class CreateResumeDialogListener implements DialogInterface.OnClickListener {

	final RegistResultActivity activity;

	CreateResumeDialogListener(RegistResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/** 判断蓝领 */
		if (UserSession.getUserType().equals(FilterConstants.USER_TYPE_BLUE_COLLAR)) {
			// Blue-collar list: 0 imports, 1 pastes.
			switch (which) {
			case 0:
				MobclickAgent.onEvent(activity, SearchJobIds.code10150);
				Intent dd = new Intent(activity,
						ImportResumeSelectSourceActivity.class);
				activity.startActivity(dd);
				activity.finish();
				break;
			case 1:
				MobclickAgent.onEvent(activity, SearchJobIds.code10153);
				activity.resumeSource = FilterConstants.resumeTypePaste;
				break;
			}
		} else {
			// Other users' list: 0 imports, 1 standard, 2 upload file, 3 paste.
			switch (which) {
			case 0:
				MobclickAgent.onEvent(activity, SearchJobIds.code10150);
				Intent intent = new Intent(activity,
						ImportResumeSelectSourceActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;
			case 1:
				MobclickAgent.onEvent(activity, SearchJobIds.code10150);
				activity.resumeSource = FilterConstants.resumeTypeStandard;
				break;
			case 2:
				MobclickAgent.onEvent(activity, SearchJobIds.code10152);
				activity.resumeSource = FilterConstants.resumeTypeUpload;
				break;
			case 3:
				MobclickAgent.onEvent(activity, SearchJobIds.code10153);
				activity.resumeSource = FilterConstants.resumeTypePaste;
				break;
			}
		}
		/** 指定来源 */
		if (which != 0) {
			// Position 0 has already left for the import screen. For the other handled positions
			// the switch has just set resumeSource, and that source is sent here.
			activity.submitSource(activity.resumeSource);
		}
	}

}
