/*
 * Dialog handler for two options: item 0 records an event and starts HeadImageHelper.takePhoto
 * with the fragment, and item 1 starts pickFromAlbum; any other index does nothing.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.controller.upload.HeadImageHelper;
import com.android.quanzhi.module.track.SearchJobIds;
import com.umeng.analytics.MobclickAgent;

class ResumeCenterOptionListener implements DialogInterface.OnClickListener {
	final ResumeCenterFragment fragment;

	ResumeCenterOptionListener(ResumeCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10054);
			HeadImageHelper.takePhoto(fragment);
			break;
		case 1:
			MobclickAgent.onEvent(fragment.getActivity(), SearchJobIds.code10055);
			HeadImageHelper.pickFromAlbum(fragment);
			break;
		}
	}

}
