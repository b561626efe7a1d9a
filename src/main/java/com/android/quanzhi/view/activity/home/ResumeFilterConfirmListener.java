package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.Constants;

class ResumeFilterConfirmListener implements DialogInterface.OnClickListener {

	final ResumeCenterFragment fragment;
	
	ResumeFilterConfirmListener(ResumeCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.privateSetValue.equals(Constants.filterOption30)) {
			if (fragment.hunterChFlag && fragment.hunterChOpen) {
				fragment.privateSetLang = Constants.filterOption17;
			} else if(fragment.hunterChFlag && !fragment.hunterChOpen) {
				fragment.privateSetLang = Constants.filterOption15;
			} else {
				fragment.privateSetLang = Constants.filterOption16;
			}
		}else if(fragment.privateSetValue.equals(Constants.filterOption31)) {
			if (fragment.hunterEnOpen && fragment.hunterEnFlag) {
				fragment.privateSetLang = Constants.filterOption17;
			} else if(fragment.hunterEnOpen && !fragment.hunterEnFlag) {
				fragment.privateSetLang = Constants.filterOption15;
			} else {
				fragment.privateSetLang = Constants.filterOption16;
			}
		}else {
			fragment.privateSetLang= Constants.filterOption19;
		}
		fragment.updateResumeVisibility(fragment.privateSetValue, fragment.privateSetLang);
	}
}
