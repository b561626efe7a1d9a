package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectPrivacyOptionOneListener implements View.OnClickListener {
    private final String headContent;
    private final String headContent2;
    private final TextView txtView1;
    private final TextView txtView2;
    private final TextView txtView3;
    private final TextView txtView4;
    private final TextView txtView5;
    private final TextView txtView6;
    private final TextView txtView7;

    final ResumeCenterFragment fragment;

    SelectPrivacyOptionOneListener(ResumeCenterFragment fragment, TextView txtView1, TextView txtView2, TextView txtView3, TextView txtView4, TextView txtView5, String headContent, TextView txtView6, String headContent2, TextView txtView7) {
        this.fragment = fragment;
        this.txtView1 = txtView1;
        this.txtView2 = txtView2;
        this.txtView3 = txtView3;
        this.txtView4 = txtView4;
        this.txtView5 = txtView5;
        this.headContent = headContent;
        this.txtView6 = txtView6;
        this.headContent2 = headContent2;
        this.txtView7 = txtView7;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.privateSetValue.equals(FilterConstants.privacyChinese)) {
            this.fragment.privateSetValue = FilterConstants.privacyChinese;
            this.txtView1.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.txtView2.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.txtView3.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.txtView4.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.txtView5.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.hunterEnOpen = false;
            this.fragment.hunterEnFlag = false;
        }
        if (this.headContent.equals(FilterConstants.valueOn)) {
            this.txtView6.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.fragment.hunterChFlag = true;
        } else {
            this.txtView6.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.hunterChFlag = false;
        }
        if (this.headContent2.equals(FilterConstants.valueOn)) {
            this.txtView7.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.fragment.hunterChOpen = true;
            return;
        }
        this.txtView7.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.fragment.hunterChOpen = false;
    }
}
