/*
 * Counterpart of SelectFirstOptionListener for the export format: a click sets exportType to
 * exportTypeSecondary and marks wordBtn selected and htmlBtn unselected. Clicking the already
 * selected format just redraws the same state, since nothing checks the current exportType first.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectSecondOptionListener implements View.OnClickListener {
    private final TextView wordBtn;
    private final TextView htmlBtn;

    final ResumeCenterFragment fragment;

    SelectSecondOptionListener(ResumeCenterFragment fragment, TextView wordBtn, TextView htmlBtn) {
        this.fragment = fragment;
        this.wordBtn = wordBtn;
        this.htmlBtn = htmlBtn;
    }

    @Override
    public void onClick(View v) {
        this.fragment.exportType = FilterConstants.exportTypeSecondary;
        this.wordBtn.setCompoundDrawables(CheckDrawables.getSelectDrawable(), null, null, null);
        this.htmlBtn.setCompoundDrawables(CheckDrawables.getUnSelectDrawable(), null, null, null);
    }
}
