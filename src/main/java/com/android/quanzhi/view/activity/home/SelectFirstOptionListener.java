/*
 * Radio-style handler for the export format choice: a click sets the fragment's exportType to
 * exportTypePrimary and marks htmlBtn selected and wordBtn unselected. SelectSecondOptionListener
 * does the reverse, so only one format shows as selected. ConfirmLanguageDialogListener later
 * passes exportType to updateResumeVisibility.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectFirstOptionListener implements View.OnClickListener {
    private final TextView htmlBtn;
    private final TextView wordBtn;

    final ResumeCenterFragment fragment;

    SelectFirstOptionListener(ResumeCenterFragment fragment, TextView htmlBtn, TextView wordBtn) {
        this.fragment = fragment;
        this.htmlBtn = htmlBtn;
        this.wordBtn = wordBtn;
    }

    @Override
    public void onClick(View v) {
        this.fragment.exportType = FilterConstants.exportTypePrimary;
        this.htmlBtn.setCompoundDrawables(CheckDrawables.getSelectDrawable(), null, null, null);
        this.wordBtn.setCompoundDrawables(CheckDrawables.getUnSelectDrawable(), null, null, null);
    }
}
