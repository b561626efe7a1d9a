/*
 * Completes the binding request from BindingActivity. On success, the returned LoginDto is saved
 * to UserSession and the activity finishes. Otherwise the user sees the server message or a
 * generic failure toast and stays on the screen. Every path first dismisses the activity's loading
 * dialog.
 */
package com.android.quanzhi.view.activity.login;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

/**
 * 绑定用户信息回调
 *
 */
class BindingResultCallback extends TaskListenerAdapter<Void, Response> {
    final BindingActivity activity;

    BindingResultCallback(BindingActivity activity) {
        this.activity = activity;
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
        // The response must be non-null and successful before its data is cast to LoginDto and
        // saved. A non-null failure falls through to the message toast.
        if (response != null && response.isSuccess()) {
            UserSession.saveLoginInfo((LoginDto) response
                    .getData());
            activity.finish();
        } else if (response != null) {
            ToastUtil.show(response.getMessage());
        } else {
            ToastUtil.show(R.string.faild);
        }
    }
}
