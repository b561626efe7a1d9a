/*
 * Handles the login result for LoginActivity. On success, a LoginDto with more than one user
 * number sends the account to SendMsgActivity with method "MOBILE_LOGIN_SET_PASSWORD". Otherwise
 * the login is saved to UserSession and RESULT_OK is set for the caller. Both success branches
 * close LoginActivity. Failures keep it open with the server message or a generic toast.
 */
package com.android.quanzhi.view.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class LoginResultCallback extends TaskListenerAdapter<Void, Response> {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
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
        if (response != null && response.isSuccess()) {
            LoginDto dto = (LoginDto) response.getData();
            if (dto.getUserNumber() > 1) {
                Intent loginSuccessIntent = new Intent(activity,
                        SendMsgActivity.class);
                // 用于标记当前是进行移动登录，以确定调用接口。
                loginSuccessIntent
                        .setFlags(1);
                loginSuccessIntent.putExtra("mobile_phone_number", activity.account);
                loginSuccessIntent.putExtra("METHOD", "MOBILE_LOGIN_SET_PASSWORD");
                activity.startActivity(loginSuccessIntent);
            } else {
                UserSession.saveLoginInfo(dto);
                // Only the direct-save branch sets a result here; the SMS branch finishes without
                // setting one.
                activity.setResult(Activity.RESULT_OK);
            }
            activity.finish();
        } else if (response != null) {
            ToastUtil.show(response.getMessage());
        } else {
            ToastUtil.show(R.string.faild);
        }
        // The loading dialog is dismissed last, on every path including failure, after finish has
        // already been requested on success.
        activity.loadingDialog.dismiss();
    }
}
