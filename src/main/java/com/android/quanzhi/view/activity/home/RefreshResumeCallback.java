/*
 * Completes a refresh-resume task. On success the createTime from the returned RefreshResumeDto is
 * written into the resumeList entry at currentPosition, message 11 goes to the handler and a
 * success toast appears. The loading dialog closes on every outcome, and errors or failed
 * responses show no toast.
 */
package com.android.quanzhi.view.activity.home;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.RefreshResumeDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class RefreshResumeCallback extends TaskListenerAdapter<Void, Response> {

    final ResumeCenterFragment fragment;

    RefreshResumeCallback(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        this.fragment.loadingDialog.dismiss();
    }

    @Override
    public void onPostExecute(Response s) {
        super.onPostExecute(s);
        if (s != null && s.isSuccess()) {
            RefreshResumeDto dto = (RefreshResumeDto) s.getData();
            // Only the timestamp of the existing entry changes; the row keeps its index.
            this.fragment.resumeList.get(this.fragment.currentPosition).setCreateTime(dto.getCreateTime());
            this.fragment.handler.sendEmptyMessage(11);
            ToastUtil.show(R.string.success);
        }
        this.fragment.loadingDialog.dismiss();
    }
}
