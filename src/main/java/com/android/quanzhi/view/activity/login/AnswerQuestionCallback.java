/*
 * Handles the result of the security-question check started from AnswerquestionsActivity, and
 * dismisses that activity's loading dialog on every outcome. A successful response opens
 * SetPasswordActivity with the returned code and user id plus the activity's own answer. A failed
 * response shows the server message, and a null response or task error shows a generic failure
 * toast.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.AnswerQuestionResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class AnswerQuestionCallback extends
		TaskListenerAdapter<Void, Response> {

	final AnswerquestionsActivity activity;

	AnswerQuestionCallback(AnswerquestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType error) {
		super.onError(error);
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response res) {
		super.onPostExecute(res);
		activity.loadingDialog.dismiss();
		if (res != null && res.isSuccess()) {
			AnswerQuestionResultDto data = (AnswerQuestionResultDto) res
					.getData();
			Intent intent = new Intent(activity, SetPasswordActivity.class);
			intent.putExtra("code", data.getCode());
			intent.putExtra("user_id", data.getUserId());
			intent.putExtra("answer", activity.answer);
			// SetPasswordActivity reads the flags back as its type, and value 1 there selects the
			// reset-by-answer path that sends this answer.
			intent.setFlags(1);
			activity.startActivity(intent);
		} else if (res != null) {
			ToastUtil.show(res.getMessage());
		} else {
			ToastUtil.show(R.string.faild);
		}
	}

}
