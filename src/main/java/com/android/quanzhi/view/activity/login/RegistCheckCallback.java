/*
 * Handles the account check made during registration in RegistActivity. On success, the activity's
 * phone field picks the next step. When it equals the mobile account type, a receive-message
 * dialog is shown. Otherwise the email is looked up for a mail login URL, and either a
 * receive-email dialog is offered with that URL or a toast is shown. Failed responses show the
 * server message.
 */
package com.android.quanzhi.view.activity.login;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class RegistCheckCallback extends TaskListenerAdapter<Void, Response> {
    final RegistActivity activity;

    RegistCheckCallback(RegistActivity activity) {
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
        if (response != null && response.isSuccess()) {
            // equals is called on the phone field, so it must be set before this callback runs.
            if (activity.phone.equals(FilterConstants.accountTypeMobile)) {
                // 手机，弹出验证码
                activity.showReceiveMsgDialog();
            } else {
                // getMailLoginUrl is called twice with the same email: once to test for an empty
                // result and once to pass the URL on.
                if (!TextUtils.isEmpty(InputValidator
                        .getMailLoginUrl(activity.email))) {
                    // 打开对应的邮箱
                    activity.showReceiveEmailDialog(InputValidator
                            .getMailLoginUrl(activity.email));
                } else {
                    ToastUtil.show(R.string.weixin_receive_email_message);
                }
            }
        } else if (response != null) {
            ToastUtil.show(response.getMessage());
        }
    }
}
