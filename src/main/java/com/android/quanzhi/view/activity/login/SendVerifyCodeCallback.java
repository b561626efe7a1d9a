/*
 * Handles the resend-code task from SendMsgActivity, dismissing its loading dialog first. On
 * success it puts the resend button into its greyed 60-second state, stores the server's send
 * count in verifyNum and restarts the countdown. On failure it shows the message, and code 10031
 * forces the send-limit state.
 */
package com.android.quanzhi.view.activity.login;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.SendMobileVerifyResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class SendVerifyCodeCallback extends
		TaskListenerAdapter<Void, Response> {

	final SendMsgActivity activity;

	SendVerifyCodeCallback(SendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType error) {
		super.onError(error);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response data) {
		super.onPostExecute(data);
		activity.loadingDialog.dismiss();
		if (data != null) {
			if (data.isSuccess()) {
				activity.sendAgainButton
						.setBackgroundResource(R.drawable.layout_gray_bg);
				activity.sendAgainButton.setEnabled(false);
				activity.sendAgainButton
						.setTextColor(activity.getResources().getColor(
								R.color.text_black));
				// Set directly so the button shows its waiting text before the first countdown
				// tick arrives.
				activity.sendAgainButton.setText(activity.getString(
						R.string.send_find_password_again_msg, 60));
				SendMobileVerifyResultDto dto = (SendMobileVerifyResultDto) data
						.getData();
				activity.verifyNum = dto.getNum();
				activity.countdownTimer.startCountdown(activity.handler);
			} else {
				ToastUtil.show(data.getMessage());
				if (data.getCode() == 10031) {
					// The message is queued, so when it runs on the handler's thread after this
					// method returns, verifyNum is already 3 and updateSendButton's 60 branch
					// picks the too-many-sends state.
					activity.handler.sendEmptyMessage(60);
					activity.verifyNum = 3;
				}
			}
		} else {
			ToastUtil.show(R.string.faild);
		}
	}

}
