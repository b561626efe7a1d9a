/*
 * Routes the result of a password-recovery lookup from FindPasswordActivity. On success, the
 * activity's findMethod decides the route: a mobile account goes to SendMsgActivity with method
 * "FIND_PASSWORD". Any other account goes to AnswerquestionsActivity when the response carries a
 * security question, and to ReceiveEmailActivity otherwise. Each successful route finishes the
 * recovery screen. Failures show the server message, except code 10030, which opens the activity's
 * not-exist dialog.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ForgetPasswordResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class FindPasswordResultCallback extends
        TaskListenerAdapter<Void, Response> {

    final FindPasswordActivity activity;

    FindPasswordResultCallback(FindPasswordActivity activity) {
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
            // equals is called on findMethod, so it has to be set before the request completes.
            if (activity.findMethod.equals(FilterConstants.accountTypeMobile)) {
                Intent intent = new Intent(activity,
                        SendMsgActivity.class);
                intent.setFlags(2);
                intent.putExtra("mobile_phone_number", activity.account);
                intent.putExtra("METHOD", "FIND_PASSWORD");
                activity.startActivity(intent);
                activity.finish();
            } else {
                ForgetPasswordResultDto data = (ForgetPasswordResultDto) response
                        .getData();
                // A null data object and an empty question both fall through to the email route,
                // so an account returned with question "" goes to ReceiveEmailActivity.
                if (data != null && !TextUtils.isEmpty(data.getQuestion())) {
                    Intent intent = new Intent(activity, AnswerquestionsActivity.class);
                    intent.putExtra("question", data.getQuestion());
                    intent.putExtra("user_name", activity.account);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity,
                            ReceiveEmailActivity.class);
                    intent.putExtra("email", activity.account);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } else if (response != null) {
            if (response.getCode() == 10030) {
                activity.showNotExistDialog();
            } else {
                ToastUtil.show(response.getMessage());
            }
        }
    }
}
