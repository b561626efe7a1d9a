/*
 * Handles the result of a create-resume request from the import screen, and dismisses the loading
 * dialog on every outcome. On success it picks the resume field definitions that match the
 * returned identity and the import type. It then records the new resume's id, source, name and
 * Chinese language in ResumeCompletionHelper and opens personal-info editing. Errors and
 * unsuccessful responses only show a toast.
 */
package com.android.quanzhi.view.activity.search;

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

class CreateResumeCallback extends TaskListenerAdapter<Void, Response> {

    final JobImportResumeActivity activity;

    CreateResumeCallback(JobImportResumeActivity jobimportresumeactivity) {
        activity = jobimportresumeactivity;
    }

    @Override
    public void onError(ErrorType errortype) {
        super.onError(errortype);
        activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        activity.loadingDialog.dismiss();
        // A null response closes the dialog without a toast, unlike onError.
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            CreateResumeResultDto createResumeResult = (CreateResumeResultDto) response.getData();
            ResumeFieldDto currentField = null;
            Intent intent = new Intent(activity, EditPersionalInfoActivity.class);
            intent.putExtra("is_last_company_show", false);
            // White-collar resumes choose their fields by how the resume was imported, blue-collar
            // ones always use the paste fields, and any other identity falls back to the student
            // fields.
            if (createResumeResult.getCn().getIdentity().equals(FilterConstants.identityWhiteCollar)) {
                if (activity.importType.equals(FilterConstants.importTypeStandard)) {
					currentField = DataRepository.getResumeField().getWhiteCollarStanded();
                } else if (activity.importType.equals(FilterConstants.importTypePaste)) {
					currentField = DataRepository.getResumeField().getWhiteCollarPaste();
                } else if (activity.importType.equals(FilterConstants.importTypeUploadFile)) {
					currentField = DataRepository.getResumeField().getWhiteCollarUploadFile();
                }
            } else if (createResumeResult.getCn().getIdentity().equals(FilterConstants.identityBlueCollar)) {
				currentField = DataRepository.getResumeField().getBlueCollarPaste();
            } else {
				currentField = DataRepository.getResumeField().getStudent();
            }
            // The editor receives the child field definitions of the personal-info section
            // together with the personal information the server returned.
            intent.putExtra("personal_field", currentField.getPersonalInfo().getChild());
            intent.putExtra("personal_info", createResumeResult.getCn().getPersonalInformation());
            intent.putExtra("is_from_create_resume", true);
            // The new resume's context is stored in ResumeCompletionHelper before the editor is
            // launched, so it is already set when the editor starts.
            ResumeCompletionHelper.setResumeLanguage(FilterConstants.LANGUAGE_CHINESE);
            ResumeCompletionHelper.setResumeId(createResumeResult.getId());
            ResumeCompletionHelper.setResumeSource(createResumeResult.getCn().getSource());
            ResumeCompletionHelper.setResumeName(createResumeResult.getCn().getName());
            // Request code 11 identifies this launch when its result comes back to the import
            // activity.
            activity.startActivityForResult(intent, 11);
        } else {
            ToastUtil.show(response.getMessage());
        }
    }
}
