/*
 * Handles the result of an add-resume network task for ResumeCenterFragment. On success the
 * returned resume is inserted at the top of the fragment's resumeList, message 11 is posted to its
 * handler and a success toast appears. On every outcome the fragment's loadingDialog is dismissed
 * and a toast reports the result.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class AddResumeCallback extends TaskListenerAdapter<Void, Response> {

    final ResumeCenterFragment fragment;

    AddResumeCallback(ResumeCenterFragment fragment) {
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
        // A response that succeeds but carries no data still counts as failure. The server's own
        // message is shown only when the response exists but is not successful.
        if (s != null && s.isSuccess()) {
            ResumeListDto resumeListDto = (ResumeListDto) s.getData();
            if (resumeListDto != null) {
                this.fragment.resumeList.add(0, resumeListDto);
                this.fragment.handler.sendEmptyMessage(11);
                ToastUtil.show(R.string.success);
            } else {
                ToastUtil.show(R.string.faild);
            }
        } else if (s != null) {
            ToastUtil.show(s.getMessage());
        } else {
            ToastUtil.show(R.string.faild);
        }
        this.fragment.loadingDialog.dismiss();
    }
}
