/*
 * Receives the downloaded resume list. A task error or a failed or null response posts message 22
 * to the fragment's handler. A success with a list replaces resumeList with a new ArrayList
 * holding those entries and posts message 11.
 */
package com.android.quanzhi.view.activity.home;

import java.util.ArrayList;
import java.util.List;

import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class LoadResumeListCallback extends TaskListenerAdapter<Void, Response> {

    final ResumeCenterFragment fragment;

    LoadResumeListCallback(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        this.fragment.handler.sendEmptyMessage(22);
    }

    @Override
    public void onPostExecute(Response s) {
        ArrayList<ResumeListDto> arrayList = new ArrayList<>();
        super.onPostExecute(s);
        if (s == null || !s.isSuccess()) {
            this.fragment.handler.sendEmptyMessage(22);
            return;
        }
        List<ResumeListDto> resumeListDtos = s.getList();
        // A successful response whose list is null leaves resumeList untouched and posts no
        // message at all. An empty list still replaces the old entries and posts 11.
        if (resumeListDtos != null) {
            this.fragment.resumeList = new ArrayList();
            this.fragment.resumeList.addAll(resumeListDtos);
            this.fragment.handler.sendEmptyMessage(11);
        }
    }
}
