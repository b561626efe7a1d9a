package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class UserTypeChoiceListener implements DialogInterface.OnClickListener {

	final SettingFragment fragment;
	
	UserTypeChoiceListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			fragment.placeholder = FilterConstants.filterOption23;
			break;
		case 1:
			fragment.placeholder = FilterConstants.filterOption24;
			break;
		case 2:
			fragment.placeholder = FilterConstants.filterOption25;
			break;
		}
		fragment.personTypeDialog.dismiss();
		fragment.changePersonType(fragment.placeholder);
	}
	
}
