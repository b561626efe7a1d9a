/*
 * Maps the picked row of the user-type dialog to a user-type constant and stores it in the
 * fragment's placeholder. It then closes the dialog and asks the fragment to change the type.
 */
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
		// An index other than 0, 1 or 2 leaves placeholder at its previous value, and that value
		// is still passed to changePersonType.
		switch (which) {
		case 0:
			fragment.placeholder = FilterConstants.USER_TYPE_WHITE_COLLAR;
			break;
		case 1:
			fragment.placeholder = FilterConstants.USER_TYPE_STUDENT;
			break;
		case 2:
			fragment.placeholder = FilterConstants.USER_TYPE_BLUE_COLLAR;
			break;
		}
		fragment.personTypeDialog.dismiss();
		fragment.changePersonType(fragment.placeholder);
	}
	
}
