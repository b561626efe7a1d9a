/*
 * Handles the reply to a set-default-resume request. On success it copies the fragment's pending
 * defaultFlag and resumeLanguage onto the resume at currentPosition, collapses all groups and
 * shows a success toast. The loading dialog is dismissed on error and after every result.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.common.ToastUtil;

class ResumeSetDefaultCallback extends TaskListenerAdapter<Void, Response>{

	final ResumeCenterFragment fragment;
	
	ResumeSetDefaultCallback(ResumeCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onError(ErrorType type) {
		super.onError(type);
		fragment.loadingDialog.dismiss();
	}
	
	@Override
	public void onPostExecute(Response response) {
		super.onPostExecute(response);
		// A null or failed response leaves the list unchanged and shows no toast.
		if(response != null && response.isSuccess()){
			fragment.resumeList.get(fragment.currentPosition).setIsDefault(
					fragment.defaultFlag);
			fragment.resumeList.get(fragment.currentPosition).setLanguage(
					fragment.resumeLanguage);
			fragment.collapseAllGroups();
			ToastUtil.show(R.string.resume_set_default_success);
		}
		fragment.loadingDialog.dismiss();
	}
}
