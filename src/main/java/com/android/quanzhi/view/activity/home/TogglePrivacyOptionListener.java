package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class TogglePrivacyOptionListener implements View.OnClickListener {
    private final TextView txtView1;
    private final TextView txtView2;
    private final TextView txtView3;
    private final TextView txtView4;
    private final TextView txtView5;
    private final TextView txtView6;

    final ResumeCenterFragment fragment;

    TogglePrivacyOptionListener(ResumeCenterFragment fragment, TextView txtView1, TextView txtView2, TextView txtView3, TextView txtView4, TextView txtView5, TextView txtView6) {
        this.fragment = fragment;
        this.txtView1 = txtView1;
        this.txtView2 = txtView2;
        this.txtView3 = txtView3;
        this.txtView4 = txtView4;
        this.txtView5 = txtView5;
        this.txtView6 = txtView6;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.hunterChFlag) {
            this.txtView1.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.hunterChFlag = false;
            if (!this.fragment.hunterChFlag && !this.fragment.hunterChOpen) {
                this.fragment.privateSetValue = FilterConstants.privacyNone;
                this.txtView2.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
                this.txtView3.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
                return;
            }
            return;
        }
        this.fragment.privateSetValue = FilterConstants.privacyChinese;
        this.txtView1.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
        this.txtView2.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
        this.txtView4.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.txtView3.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.txtView5.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.txtView6.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.fragment.hunterChFlag = true;
        this.fragment.hunterEnOpen = false;
        this.fragment.hunterEnFlag = false;
    }
}
