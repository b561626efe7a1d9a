/*
 * Reports the outcome of a password change started by EditPasswordActivity. The loading dialog is
 * dismissed on every path. Success shows a success toast and closes the activity. A failure leaves
 * the screen open with either the server message or, when no response arrived, a generic failure
 * toast.
 */
package com.android.quanzhi.view.activity.login;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class EditPasswordCallback extends TaskListenerAdapter<Void, Response> {

    final EditPasswordActivity activity;

    EditPasswordCallback(EditPasswordActivity activity) {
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
        if (response != null) {
            if (response.isSuccess()) {
                ToastUtil.show(R.string.success);
                activity.finish();
            } else {
                ToastUtil.show(response.getMessage());
            }
        } else {
            ToastUtil.show(R.string.faild);
        }
    }
}
