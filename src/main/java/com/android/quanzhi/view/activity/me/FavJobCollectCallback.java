/*
 * Reports the outcome of a job request started from ScanJobListActivity. Both callbacks first
 * close the activity's loading dialog, then toast either a generic failure, a success text, or the
 * message the server sent with a rejected response.
 */
package com.android.quanzhi.view.activity.me;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class FavJobCollectCallback extends TaskListenerAdapter<Void, Response>{
	
	final ScanJobListActivity activity;
	
	FavJobCollectCallback(ScanJobListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}
	
	@Override
	public void onSuccess(Response data) {
		super.onSuccess(data);
		activity.loadingDialog.dismiss();
		// A null response only closes the dialog, and no toast is shown.
		if (data != null) {
			if (data.isSuccess()) {
				ToastUtil.show(R.string.success);
			} else {
				ToastUtil.show(data.getMessage());
			}
			
		}
	}
}
