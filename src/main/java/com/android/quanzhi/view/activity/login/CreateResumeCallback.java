/*
 * Handles the result of the add-resume task that RegistResultActivity.submitSource starts. On
 * success it picks the personal-info field set that matches the user's identity and the resume
 * source chosen in the create-resume dialog, stores the new resume's details in
 * ResumeCompletionHelper, opens the personal-info editor and closes the registration screen. On an
 * error or a failed response it only shows a toast, so the activity stays open and the user can
 * choose again. It reads activity.resumeSource, which CreateResumeDialogListener sets just before
 * submitting.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.CreateResumeResultDto;
import com.android.quanzhi.controller.dto.ResumeFieldDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.resume.EditPersionalInfoActivity;

class CreateResumeCallback extends
		TaskListenerAdapter<Void, Response> {

	/**
	 * The activity whose loadingDialog and resumeSource this callback reads; it also serves as the
	 * context for starting the editor.
	 */
	final RegistResultActivity activity;

	CreateResumeCallback(RegistResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ErrorType error) {
		super.onError(error);
		// The loading dialog is closed before the toast so it does not stay over the screen after
		// a failure.
		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response res) {
		super.onPostExecute(res);
		// The dialog is dismissed on every completion, including a null response, which otherwise
		// does nothing.
		activity.loadingDialog.dismiss();
		if (res != null) {
			if (res.isSuccess()) {
				// The resume center is marked to reload because a new resume now exists.
				ResumeCompletionHelper.setResumeCenterNeedOverload(true);
				CreateResumeResultDto dto = (CreateResumeResultDto) res
						.getData();
				Intent intent = new Intent(activity,
						EditPersionalInfoActivity.class);
				/** 其中intent传入的是一个布尔值，指上一家公司是否展开 */
				intent.putExtra("is_last_company_show", false);
				/** 一个字段型的实体类（为个人！） */

				ResumeFieldDto personalField = null;

				/** 判断白领 */
				if (dto.getCn().getIdentity()
						.equals(FilterConstants.USER_TYPE_WHITE_COLLAR)) {
					// White-collar users get the field set for their chosen source: standard,
					// pasted or uploaded file. Other identities use the blue-collar paste set or
					// the student set.
					if (activity.resumeSource
							.equals(FilterConstants.resumeTypeStandard)) {
						personalField = DataRepository.getResumeField()
								.getWhiteCollarStanded();
					} else if (activity.resumeSource
							.equals(FilterConstants.resumeTypePaste)) {
						personalField = DataRepository.getResumeField()
								.getWhiteCollarPaste();
					} else if (activity.resumeSource
							.equals(FilterConstants.resumeTypeUpload)) {
						personalField = DataRepository.getResumeField()
								.getWhiteCollarUploadFile();
					}
				} else {
					/** 判断蓝领 */
					personalField = dto.getCn().getIdentity()
							.equals(FilterConstants.USER_TYPE_BLUE_COLLAR) ? DataRepository
							.getResumeField().getBlueCollarPaste() : DataRepository
							.getResumeField().getStudent();
				}
				// Only the child fields of the personal-info group are passed, with the server's
				// personal information as the values to edit.
				intent.putExtra("personal_field", personalField.getPersonalInfo()
						.getChild());
				intent.putExtra("personal_info", dto.getCn()
						.getPersonalInformation());
				intent.putExtra("is_from_create_resume", true);
				// The helper's current resume is set to the new Chinese resume's id, source and
				// name, so later edit screens act on it.
				ResumeCompletionHelper.setResumeLanguage(FilterConstants.LANGUAGE_CHINESE);
				ResumeCompletionHelper.setResumeId(dto.getId());
				ResumeCompletionHelper.setResumeSource(dto.getCn().getSource());
				ResumeCompletionHelper.setResumeName(dto.getCn().getName());
				activity.startActivity(intent);
				// The registration result screen is finished so that Back does not return to it.
				activity.finish();
				return;
			} else {
				// The server's message is shown and the activity stays open.
				ToastUtil.show(res.getMessage());
			}
		}
	}

}
