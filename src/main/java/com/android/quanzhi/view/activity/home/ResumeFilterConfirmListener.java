package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class ResumeFilterConfirmListener implements DialogInterface.OnClickListener {

	final ResumeCenterFragment fragment;
	
	ResumeFilterConfirmListener(ResumeCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.privateSetValue.equals(FilterConstants.filterOption30)) {
			if (fragment.hunterChFlag && fragment.hunterChOpen) {
				fragment.privateSetLang = FilterConstants.filterOption17;
			} else if(fragment.hunterChFlag && !fragment.hunterChOpen) {
				fragment.privateSetLang = FilterConstants.filterOption15;
			} else {
				fragment.privateSetLang = FilterConstants.filterOption16;
			}
		}else if(fragment.privateSetValue.equals(FilterConstants.filterOption31)) {
			if (fragment.hunterEnOpen && fragment.hunterEnFlag) {
				fragment.privateSetLang = FilterConstants.filterOption17;
			} else if(fragment.hunterEnOpen && !fragment.hunterEnFlag) {
				fragment.privateSetLang = FilterConstants.filterOption15;
			} else {
				fragment.privateSetLang = FilterConstants.filterOption16;
			}
		}else {
			fragment.privateSetLang= FilterConstants.filterOption19;
		}
		fragment.updateDefaultResume(fragment.privateSetValue, fragment.privateSetLang);
	}
}
