/*
 * Handles the result of a login request started from BindingActivity. Every path dismisses the
 * activity's loading dialog. On success, the LoginDto decides the next step: more than one user
 * number sends the account on to SendMsgActivity with method "API_LOGIN_SET_PASSWORD", otherwise
 * the login is stored in UserSession. BindingActivity closes on both success paths. A failed
 * response shows the server message, and a missing response shows a generic failure toast.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class BindingLoginCallback extends TaskListenerAdapter<Void, Response> {

    final BindingActivity activity;

    BindingLoginCallback(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        activity.loadingDialog.dismiss();
        if (response != null && response.isSuccess()) {
            LoginDto dto = (LoginDto) response
                    .getData();
            // A user number of 2 or more routes to SMS verification, while 0 or 1 saves the login
            // at once and skips SendMsgActivity.
            if (dto.getUserNumber() > 1) {
                Intent loginSuccessIntent = new Intent(activity,
                        SendMsgActivity.class);
                // setFlags replaces any flags already on the intent with this single value, which
                // SendMsgActivity receives together with the extras below.
                loginSuccessIntent
                        .setFlags(1);
                // SendMsgActivity receives the account held by BindingActivity under the
                // phone-number key.
                loginSuccessIntent.putExtra("mobile_phone_number", activity.account);
                loginSuccessIntent.putExtra("METHOD", "API_LOGIN_SET_PASSWORD");
                activity.startActivity(loginSuccessIntent);
                activity.finish();
            } else {
                UserSession.saveLoginInfo(dto);
                activity.finish();
            }
        } else if (response != null) {
            ToastUtil.show(response.getMessage());
        } else {
            ToastUtil.show(R.string.faild);
        }
    }

}
