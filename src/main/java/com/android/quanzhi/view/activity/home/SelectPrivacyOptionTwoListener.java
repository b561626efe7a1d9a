/*
 * Handles a click on the headhunters-only option, following the same pattern as the public
 * listener. Switching from another value sets privateSetValue to PRIVACY_HEADHUNTERS_ONLY, checks
 * openHunterBtn and unchecks the public, secrecy and public-language buttons. Every click then
 * sets the headhunter Chinese and English boxes from isCompleteCn and isCompleteEn, storing them
 * in hunterEnOpen and hunterEnFlag.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectPrivacyOptionTwoListener implements View.OnClickListener {
    /**
     * Compared with FilterConstants.valueOn; their values are fixed when the listener is built.
     */
    private final String isCompleteCn;
    private final String isCompleteEn;
    private final TextView openBtn;
    private final TextView openHunterBtn;
    private final TextView secrecyBtn;
    private final TextView openChBtn;
    private final TextView openEnBtn;
    private final TextView openHunterChBtn;
    private final TextView openHunterEnBtn;

    final ResumeCenterFragment fragment;

    SelectPrivacyOptionTwoListener(ResumeCenterFragment fragment, TextView openBtn, TextView openHunterBtn, TextView secrecyBtn, TextView openChBtn, TextView openEnBtn, String isCompleteCn, TextView openHunterChBtn, String isCompleteEn, TextView openHunterEnBtn) {
        this.fragment = fragment;
        this.openBtn = openBtn;
        this.openHunterBtn = openHunterBtn;
        this.secrecyBtn = secrecyBtn;
        this.openChBtn = openChBtn;
        this.openEnBtn = openEnBtn;
        this.isCompleteCn = isCompleteCn;
        this.openHunterChBtn = openHunterChBtn;
        this.isCompleteEn = isCompleteEn;
        this.openHunterEnBtn = openHunterEnBtn;
    }

    @Override
    public void onClick(View v) {
        // The guard means a repeat click leaves the other buttons untouched but still re-evaluates
        // the two language boxes below.
        if (!this.fragment.privateSetValue.equals(FilterConstants.PRIVACY_HEADHUNTERS_ONLY)) {
            this.fragment.privateSetValue = FilterConstants.PRIVACY_HEADHUNTERS_ONLY;
            this.openBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openHunterBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.secrecyBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            // The public-language flags are cleared because their boxes were just unchecked.
            this.fragment.hunterChFlag = false;
            this.fragment.hunterChOpen = false;
        }
        // The Chinese headhunter box drives hunterEnOpen and the English one drives hunterEnFlag;
        // the public and toggle listeners clear these same two flags. For example, both values
        // equal to valueOn leave hunterEnOpen and hunterEnFlag true.
        if (this.isCompleteCn.equals(FilterConstants.valueOn)) {
            this.openHunterChBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.fragment.hunterEnOpen = true;
        } else {
            this.openHunterChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.hunterEnOpen = false;
        }
        if (this.isCompleteEn.equals(FilterConstants.valueOn)) {
            this.openHunterEnBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.fragment.hunterEnFlag = true;
            return;
        }
        this.openHunterEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.fragment.hunterEnFlag = false;
    }
}
