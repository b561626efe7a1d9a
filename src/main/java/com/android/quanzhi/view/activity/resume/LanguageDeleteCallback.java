/*
 * Handles the result of deleting one language entry. The progress dialog is always dismissed. On
 * success the entry at pendingIndex is removed and the adapter refreshed; any failure, including a
 * null reply, shows the generic failure toast.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.LanguageUpdateResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class LanguageDeleteCallback extends TaskListenerAdapter<Void, Response> {
	final LanguageLevelListActivity activity;

	LanguageDeleteCallback(LanguageLevelListActivity languageLevelListActivity) {
		this.activity = languageLevelListActivity;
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
			activity.languages.remove(activity.pendingIndex);
			activity.languageAdapter.setLanguages(activity.languages);
			// Replaces the activity's stored result with the server's reply to this delete.
			activity.updateResult = (LanguageUpdateResultDto) response
					.getData();
			ToastUtil.show(R.string.success);
		} else {
			ToastUtil.show(R.string.faild);
		}
	}
}
