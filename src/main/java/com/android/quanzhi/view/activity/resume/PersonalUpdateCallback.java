/*
 * Handles the result of saving personal info from EditPersionalInfoActivity, and closes the
 * loading dialog on both the error path and the result path. On success it flags the resume center
 * for reload and stores the cn part of the returned data in UserSession. If the activity came from
 * creating a resume, it then moves on to EditResumeActivity; otherwise it returns the result to
 * its caller. A failed response shows the server message, and a null result only closes the
 * dialog.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.PersonalUpdateResultDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class PersonalUpdateCallback extends TaskListenerAdapter<Void, Response> {
    final EditPersionalInfoActivity activity;

    PersonalUpdateCallback(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response result) {
        // The dialog closes before the result is checked, so it never stays open after a response,
        // whether that response is null, a failure or a success.
        activity.loadingDialog.dismiss();
        super.onPostExecute(result);
        if (result != null) {
            if (result.isSuccess()) {
                ResumeCompletionHelper.setResumeCenterNeedOverload(true);
                // The data is cast to PersonalUpdateResultDto, so a successful response must carry
                // that type.
                PersonalUpdateResultDto updateResult = (PersonalUpdateResultDto) result.getData();
                UserSession.savePersonalInfo(updateResult.getCn());
                // In the create-resume flow, the next screen gets a ResumeListDto built from the
                // current resume id, source and name. This activity then finishes, so going back
                // does not return to it.
                if (activity.fromCreateResume) {
                    Intent intent = new Intent(activity, EditResumeActivity.class);
                    ResumeListDto resume = new ResumeListDto();
                    resume.setId(ResumeCompletionHelper.getResumeId());
                    resume.setSource(ResumeCompletionHelper.getResumeSource());
                    resume.setName(ResumeCompletionHelper.getResumeName());
                    intent.putExtra("resume_data", resume);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ToastUtil.show(R.string.success);
                    // Outside that flow, the full update result goes back under "personal_info"
                    // with RESULT_OK, after a success toast.
                    Intent intent = new Intent();
                    intent.putExtra("personal_info", updateResult);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            } else {
                ToastUtil.show(result.getMessage());
            }
        }
    }
}
