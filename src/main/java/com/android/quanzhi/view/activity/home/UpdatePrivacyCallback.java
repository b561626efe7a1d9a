/*
 * Applies a privacy update result to the fragment's resume list. The entry at currentPosition
 * takes the returned privateSet and privateSetLang. If the returned value is public or
 * headhunters-only, every other entry is reset to privacyNone. Message 11 and a success toast
 * follow, and every outcome closes the loading dialog.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumePrivacyDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class UpdatePrivacyCallback extends TaskListenerAdapter<Void, Response> {

    final ResumeCenterFragment fragment;

    UpdatePrivacyCallback(ResumeCenterFragment fragment) {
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
        super.onPostExecute(s);
        this.fragment.loadingDialog.dismiss();
        if (s == null || !s.isSuccess()) {
            // A null response shows the localized generic failure text, and a failed one shows the
            // server's own message.
            ToastUtil.show(s == null ? this.fragment.getString(R.string.faild) : s.getMessage());
            return;
        }
        ResumePrivacyDto dto = (ResumePrivacyDto) s.getData();
        // For example, with three resumes, currentPosition 1 and a returned PRIVACY_PUBLIC, entry
        // 1 gets the new values and entries 0 and 2 become privacyNone. A returned privacyNone
        // leaves entries 0 and 2 as they were.
        for (int i = 0; i < this.fragment.resumeList.size(); i++) {
            if (i == this.fragment.currentPosition) {
                this.fragment.resumeList.get(i).setPrivateSet(dto.getPrivateSet());
                this.fragment.resumeList.get(i).setPrivateSetLang(dto.getPrivateSetLang());
            } else if (dto.getPrivateSet().equals(FilterConstants.PRIVACY_PUBLIC) || dto.getPrivateSet().equals(FilterConstants.PRIVACY_HEADHUNTERS_ONLY)) {
                // A language-specific privacy setting is exclusive, so the other resumes fall back to none
                this.fragment.resumeList.get(i).setPrivateSet(FilterConstants.privacyNone);
            }
        }
        this.fragment.handler.sendEmptyMessage(11);
        ToastUtil.show(R.string.success);
    }
}
