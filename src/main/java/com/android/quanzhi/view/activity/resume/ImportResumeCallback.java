/*
 * Processes the server reply to a resume import login; the loading dialog is always dismissed
 * first. On success it branches on the result's type string. Type "1" asks for a verification
 * code, "2" means one resume was imported and opens it in the resume editor, and "3" sends the
 * returned resumes to a selection screen. Any other type does nothing further. A failed reply
 * shows the server message, and a null reply shows a generic failure toast.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.GetImportResumeListResultDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

import java.io.Serializable;

class ImportResumeCallback extends TaskListenerAdapter<Void, Response> {
	final ImportResumeInputAccountActivity activity;

	ImportResumeCallback(
			ImportResumeInputAccountActivity importResumeInputAccountActivity) {
		this.activity = importResumeInputAccountActivity;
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
				GetImportResumeListResultDto result = (GetImportResumeListResultDto) response
						.getData();
				// The key is kept for every successful reply; the type "3" branch forwards it as
				// the "key" extra.
				activity.verifyToken = result.getKey();
				if (result.getType().equals("1")) {
					// 需要验证码
					ToastUtil.show(result.getErrorMsg());
					activity.verifyCodeData = result.getImg();
					if (!TextUtils.isEmpty(activity.verifyCodeData)) {
						// The code image is shown through the handler after a 200 ms delay;
						// ImportResumeHandler calls showVerifyCode for any message, whatever its
						// what value.
						activity.handler.sendEmptyMessageDelayed(100, 200);
						activity.verifyCodeLayout.setVisibility(View.VISIBLE);
						activity.hasVerifyCode = true;
					} else {
						// An empty image string hides the code row and clears hasVerifyCode, even
						// though type "1" was returned.
						activity.verifyCodeLayout.setVisibility(View.GONE);
						activity.hasVerifyCode = false;
					}
				} else if (result.getType().equals("2")) {
					// 导入简历
					ResumeCompletionHelper.setResumeCenterNeedOverload(true);
					// 跳转到编辑页面
					String resumeId = result.getResumeId();
					activity.resumeList = result.getResumes();

					Intent intent = new Intent(activity,
							EditResumeActivity.class);
					ResumeListDto resume = new ResumeListDto();
					resume.setId(resumeId);
					// The opened resume is named after the first returned resume's title, so this
					// branch expects at least one entry in the list.
					resume.setName(activity.resumeList.get(0).getTitle());
					intent.putExtra("resume_data", resume);
					activity.startActivity(intent);
					// The import screen finishes after launching the next screen, so going back
					// does not return to it.
					activity.finish();
				} else if (result.getType().equals("3")) {
					// 简历列表
					activity.resumeList = result.getResumes();
					Intent intent = new Intent(activity,
							ImportResumeListActivity.class);
					intent.putExtra("key", activity.verifyToken);
					intent.putExtra("resume_list",
							(Serializable) activity.resumeList);
					intent.putExtra("source", activity.source);
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				ToastUtil.show(response.getMessage());
			}
		} else {
			ToastUtil.show(R.string.faild);
		}
	}
}
