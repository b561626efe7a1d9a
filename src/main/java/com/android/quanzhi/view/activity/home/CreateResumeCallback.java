/*
 * Handles the create-resume task result. On success it marks the resume center for reload and
 * picks the personal-info field layout that matches the new resume's identity and the fragment's
 * pendingKey. It then stores the new resume's id, source, name and Chinese language in
 * ResumeCompletionHelper and opens EditPersionalInfoActivity with those fields and the personal
 * information. On failure the server message is toasted, a null response shows nothing, and the
 * loading dialog is dismissed before any branch runs.
 */
package com.android.quanzhi.view.activity.home;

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

    final ResumeCenterFragment fragment;

    CreateResumeCallback(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        this.fragment.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response s) {
        ResumeFieldDto fieldDto;
        super.onPostExecute(s);
        // Dismissing before the branching closes the dialog on every path, including the early
        // return after startActivity.
        this.fragment.loadingDialog.dismiss();
        if (s != null) {
            if (s.isSuccess()) {
                ResumeCompletionHelper.setResumeCenterNeedOverload(true);
                CreateResumeResultDto dto = (CreateResumeResultDto) s.getData();
                Intent intent = new Intent(this.fragment.getActivity(), EditPersionalInfoActivity.class);
                intent.putExtra("is_last_company_show", false);
                // White-collar resumes choose among three layouts by pendingKey: standard, paste
                // or upload. Blue-collar resumes always use the paste layout, and any other
                // identity falls through to the student layout.
                if (dto.getCn().getIdentity().equals(FilterConstants.identityWhiteCollar)) {
                    if (this.fragment.pendingKey.equals(FilterConstants.resumeTypeStandard)) {
                        fieldDto = DataRepository.getResumeField().getWhiteCollarStanded();
                    } else if (this.fragment.pendingKey.equals(FilterConstants.resumeTypePaste)) {
                        fieldDto = DataRepository.getResumeField().getWhiteCollarPaste();
                    } else if (this.fragment.pendingKey.equals(FilterConstants.resumeTypeUpload)) {
                        fieldDto = DataRepository.getResumeField().getWhiteCollarUploadFile();
                    } else {
                        fieldDto = null;
                    }
                } else if (dto.getCn().getIdentity().equals(FilterConstants.identityBlueCollar)) {
                    fieldDto = DataRepository.getResumeField().getBlueCollarPaste();
                } else {
                    fieldDto = DataRepository.getResumeField().getStudent();
                }
                intent.putExtra("personal_field", fieldDto.getPersonalInfo().getChild());
                intent.putExtra("personal_info", dto.getCn().getPersonalInformation());
                intent.putExtra("is_from_create_resume", true);
                // These static helper values are set before startActivity, and the language is
                // fixed to Chinese for every newly created resume.
                ResumeCompletionHelper.setResumeLanguage(FilterConstants.langChinese);
                ResumeCompletionHelper.setResumeId(dto.getId());
                ResumeCompletionHelper.setResumeSource(dto.getCn().getSource());
                ResumeCompletionHelper.setResumeName(dto.getCn().getName());
                this.fragment.startActivity(intent);
                return;
            }
            ToastUtil.show(s.getMessage());
        }
    }
}
