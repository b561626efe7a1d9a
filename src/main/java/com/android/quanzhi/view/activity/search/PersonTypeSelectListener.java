/*
 * Handles a click in a choice dialog of ApplySuccessRegActivity. The clicked index sets the
 * activity's registType, the matching label from items is shown in personTypeText, and the dialog
 * is closed.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

import com.android.quanzhi.controller.constant.FilterConstants;

class PersonTypeSelectListener implements android.content.DialogInterface.OnClickListener {
	
	final ApplySuccessRegActivity activity;
	private final String[] items;
	
	PersonTypeSelectListener(ApplySuccessRegActivity applySuccessRegActivity, String[] items) {
		this.activity = applySuccessRegActivity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The order of items must match this switch: 0 is white collar, 1 student and 2 blue
		// collar. Any other index leaves registType unchanged.
		switch(which) {
		case 0:
			activity.registType = FilterConstants.USER_TYPE_WHITE_COLLAR;
			break;
		case 1:
			activity.registType = FilterConstants.USER_TYPE_STUDENT;
			break;
		case 2:
			activity.registType = FilterConstants.USER_TYPE_BLUE_COLLAR;
			break;
		}
		// items must hold an entry at index which, or this throws ArrayIndexOutOfBoundsException.
		activity.personTypeText.setText(items[which]);
		activity.personTypeDialog.dismiss();
	}

}
