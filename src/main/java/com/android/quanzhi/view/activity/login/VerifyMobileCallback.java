/*
 * Handles the mobile-verification result for SendMsgActivity and routes by how many accounts the
 * number matches. One account goes to SetPasswordActivity. For several accounts, if exactly one is
 * public the user goes to MultiAccountSetPasswordActivity for that account; otherwise
 * MultiAccountActivity gets the whole list. An empty list or an error shows a failure toast, and
 * an unsuccessful response shows the server message. The activity's code, mobile and method are
 * passed on.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.MobileVerifyResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;
import java.util.List;

class VerifyMobileCallback extends
		TaskListenerAdapter<Void, Response> {

	final SendMsgActivity activity;

	VerifyMobileCallback(SendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType error) {
		super.onError(error);
		// The loading dialog opened before verification is closed before the toast.
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onPostExecute(Response res) {
		super.onPostExecute(res);
		activity.loadingDialog.dismiss();
		if (res != null && res.isSuccess()) {
			List<MobileVerifyResultDto> list = (List<MobileVerifyResultDto>) res
					.getList();
			if (list == null || list.isEmpty()) {
				ToastUtil.show(R.string.faild);
			} else if (list.size() > 1) {
				// dtoPublic keeps the last public account it finds, which is the only one when the
				// count is 1.
				MobileVerifyResultDto dtoPublic = null;
				/** 检查身份-获取公开的用户 */
				int publicCheckNum = 0;
				for (int i = 0; i < list.size(); i++) {
					// Accounts with an empty privacy setting are skipped. Example: settings
					// [public, empty, private] give a count of 1.
					if (!TextUtils.isEmpty(list.get(i).getPrivateSet())) {
						if (list.get(i).getPrivateSet()
								.equals(FilterConstants.PRIVACY_PUBLIC)) {
							dtoPublic = list.get(i);
							publicCheckNum = publicCheckNum + 1;
						}
					}
				}
				// Several public accounts, or none, fall to the account chooser.
				if (publicCheckNum == 1) {
					Intent intent = new Intent(activity,
							MultiAccountSetPasswordActivity.class);
					intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_CODE,
							activity.code);
					intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_MOBILE,
							activity.mobile);
					intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_USER_ID,
							dtoPublic.getUserId());
					intent.putExtra("METHOD", activity.method);
					activity.startActivity(intent);
					activity.finish();
				} else {
					Intent intent = new Intent(activity,
							MultiAccountActivity.class);
					// The list is cast to Serializable so it can be put into the intent.
					intent.putExtra("list", (Serializable) list);
					intent.putExtra("mobile", activity.mobile);
					intent.putExtra("code", activity.code);
					intent.putExtra("METHOD", activity.method);
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				Intent intent = new Intent(activity, SetPasswordActivity.class);
				intent.setFlags(2);
				// Only one account matched, so it is the first element.
				intent.putExtra("user_id", list.get(0).getUserId());
				intent.putExtra("mobile", activity.mobile);
				intent.putExtra("code", activity.code);
				activity.startActivity(intent);
				activity.finish();
				return;
			}
		} else if (res != null) {
			ToastUtil.show(res.getMessage());
		}
	}

}
