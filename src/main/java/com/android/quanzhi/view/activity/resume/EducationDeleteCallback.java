/*
 * Handles the result of the network task that deletes one education entry. The loading dialog is
 * always dismissed first. On success the activity's list, adapter and stored result are updated;
 * otherwise a failure toast is shown.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.EducationUpdateResultDto;
import com.android.quanzhi.controller.resume2.EducationDetailComparator;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.util.Collections;

class EducationDeleteCallback extends TaskListenerAdapter<Void, Response> {
	final EducationListActivity activity;


	EducationDeleteCallback(EducationListActivity educationListActivity) {
		this.activity = educationListActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		activity.loadingDialog.dismiss();

		if ((response != null) && response.isSuccess()) {
			// selectedIndex was set by the long-click listener before the delete dialog opened.
			// The removal must happen before sorting, because sorting moves the entries that the
			// index points to.
			activity.educationList.remove(activity.selectedIndex);
			Collections.sort(activity.educationList, new EducationDetailComparator());
			activity.adapter.setData(activity.educationList);
			// Replaces the activity's stored education result with the one the server returned for
			// this delete.
			activity.educationResult = (EducationUpdateResultDto) response.getData();
			ToastUtil.show(R.string.success);
		} else if (response == null) {
			ToastUtil.show(R.string.faild);
		} else {
			// A non-success response shows the server's own message instead of the generic failure
			// text.
			ToastUtil.show(response.getMessage());
		}
	}
}
