/*
 * Handles the reply of a task started from JobApplyNotLoginActivity. A successful reply carries an
 * UnRegUserIdDto, whose id becomes the activity's resumeSource and is saved in PreferenceStore
 * under un_reg_user_id. A network error closes both the loading dialog and the activity.
 */
package com.android.quanzhi.view.activity.search;

import com.android.quanzhi.controller.dto.UnRegUserIdDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.storage.PreferenceStore;

class UserInfoCallback extends TaskListenerAdapter<Void, Response> {
	
	final JobApplyNotLoginActivity activity;

	UserInfoCallback(JobApplyNotLoginActivity jobApplyNotLoginActivity) {
		this.activity = jobApplyNotLoginActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingDialog.dismiss();
		activity.finish();
	}

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		// A null or unsuccessful reply only dismisses the dialog: resumeSource keeps its old value
		// and the activity stays open.
		if (result != null && result.isSuccess()) {
			UnRegUserIdDto dto = (UnRegUserIdDto)result.getData();
			activity.resumeSource = dto.getUnRegUserId();
			PreferenceStore.getInstance().putString("un_reg_user_id", activity.resumeSource);
		}
	}

}
