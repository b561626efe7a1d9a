package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectSecondOptionListener implements View.OnClickListener {
    private final TextView txtView1;
    private final TextView txtView2;

    final ResumeCenterFragment fragment;

    SelectSecondOptionListener(ResumeCenterFragment fragment, TextView txtView1, TextView txtView2) {
        this.fragment = fragment;
        this.txtView1 = txtView1;
        this.txtView2 = txtView2;
    }

    @Override
    public void onClick(View v) {
        this.fragment.exportType = FilterConstants.exportTypeSecondary;
        this.txtView1.setCompoundDrawables(CheckDrawables.getSelectDrawable(), null, null, null);
        this.txtView2.setCompoundDrawables(CheckDrawables.getUnSelectDrawable(), null, null, null);
    }
}
