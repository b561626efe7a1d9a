/*
 * Handles a task result whose data is a CreateResumeResultDto. On success it opens
 * EditPersionalInfoActivity for the created resume's Chinese part, passing the personal-info field
 * rules that match the resume's identity, and it stores the resume's id, source, name and language
 * in ResumeCompletionHelper. An error, a failed response or a null result shows the generic
 * failure toast. The loading dialog is dismissed in every case.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.CreateResumeResultDto;
import com.android.quanzhi.controller.dto.ResumePersonalInfoChildField;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.resume.EditPersionalInfoActivity;

class EmailCodeCallback extends TaskListenerAdapter<Void, Response> {
	
	final JobApplyNotLoginActivity activity;
	
	EmailCodeCallback(JobApplyNotLoginActivity jobApplyNotLoginActivity) {
		this.activity = jobApplyNotLoginActivity;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);

		activity.loadingDialog.dismiss();
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onPostExecute(Response result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		if (result != null) {
			if (result.isSuccess()) {
				// The cast holds only while the request behind this callback answers with a
				// CreateResumeResultDto; any other data type throws ClassCastException here.
				CreateResumeResultDto crDto = (CreateResumeResultDto)result.getData();
				Intent intent = new Intent(activity, EditPersionalInfoActivity.class);
		    	intent.putExtra("is_last_company_show", false);
		    	ResumePersonalInfoChildField personalInfo = null;
		    	// The identity picks the field rules: white collar and blue collar each use their
		    	// paste layout, and any other identity falls back to the student layout.
		    	if(crDto.getCn().getIdentity().equals(FilterConstants.USER_TYPE_WHITE_COLLAR))
		    		personalInfo = DataRepository.getResumeField().getWhiteCollarPaste().getPersonalInfo().getChild();
		    	else if(crDto.getCn().getIdentity().equals(FilterConstants.USER_TYPE_BLUE_COLLAR)){
		    		personalInfo = DataRepository.getResumeField().getBlueCollarPaste().getPersonalInfo().getChild();
		    	}else
		    		personalInfo = DataRepository.getResumeField().getStudent().getPersonalInfo().getChild();
		    	intent.putExtra("personal_field", personalInfo);
		    	intent.putExtra("personal_info", crDto.getCn().getPersonalInformation());
		    	intent.putExtra("is_from_create_resume", true);
		    	// The language is fixed to Chinese, matching the cn part of the DTO that every
		    	// other value here is read from.
		    	ResumeCompletionHelper.setResumeLanguage(FilterConstants.LANGUAGE_CHINESE);
		    	ResumeCompletionHelper.setResumeId(crDto.getId());
		    	ResumeCompletionHelper.setResumeSource(crDto.getCn().getSource());
		    	ResumeCompletionHelper.setResumeName(crDto.getCn().getName());
		    	// Request code 444 is how the activity's onActivityResult tells that this edit
		    	// screen has returned.
		    	activity.startActivityForResult(intent, 444);
			}else {
				ToastUtil.show(R.string.faild);
			}
		} else {
			ToastUtil.show(R.string.faild);
		}
	}

}
