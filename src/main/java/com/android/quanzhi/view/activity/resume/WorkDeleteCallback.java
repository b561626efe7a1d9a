/*
 * Handles the result of deleting one work entry. The progress dialog is always dismissed. On
 * success the entry at pendingIndex is removed and the adapter refreshed; any failure, including a
 * null reply, shows the generic failure toast.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.WorkExperienceUpdateResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class WorkDeleteCallback extends TaskListenerAdapter<Void, Response> {
	final WorkExperienceListActivity activity;

	WorkDeleteCallback(WorkExperienceListActivity workExperienceListActivity) {
		this.activity = workExperienceListActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.progressDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		activity.progressDialog.dismiss();
		if (response != null && response.isSuccess()) {
			// 删除成功
			activity.works.remove(activity.pendingIndex);
			activity.workAdapter.setWorkList(activity.works);
			// Replaces the activity's stored result with the server's reply to this delete.
			activity.updateResult = (WorkExperienceUpdateResultDto) response
					.getData();
			ToastUtil.show(R.string.success);
		} else {
			ToastUtil.show(R.string.faild);
		}
	}
}
