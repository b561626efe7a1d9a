/*
 * Handles the reply to a user-type change request. Both outcomes dismiss the progress dialog. An
 * error shows a failure toast, and a successful response commits placeholder as the user type.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.common.ToastUtil;

class UserTypeUpdateCallback extends TaskListenerAdapter<Void, Response>{

	final SettingFragment fragment;
	
	UserTypeUpdateCallback(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onError(ErrorType type) {
		super.onError(type);
		fragment.progressDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}
	
	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		fragment.progressDialog.dismiss();
		// A null or unsuccessful response only closes the dialog, with no toast, and leaves
		// userType and the stored preference unchanged.
		if (response != null && response.isSuccess()) {
			fragment.userType = fragment.placeholder;
			// The new type is saved under "user_type" and the label is refreshed. The resume
			// center is then marked as needing a reload.
			PreferenceStore.getInstance().putString("user_type",
					fragment.userType);
			fragment.updatePersonTypeText();
			ToastUtil.show(R.string.success);
			ResumeCompletionHelper.setResumeCenterNeedOverload(true);
		}
	}
}
