/*
 * Handles a click on the secrecy option of the privacy panel. It switches the fragment's
 * privateSetValue to privacyNone, checks only secrecyBtn and unchecks the six other buttons. It
 * also clears all four per-language flags that the public and headhunter options set. hunterChFlag
 * and hunterChOpen follow the public Chinese and English boxes, and hunterEnOpen and hunterEnFlag
 * follow the headhunter ones; the other privacy listeners share all four through the fragment.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectPrivacyNoneListener implements View.OnClickListener {
    private final TextView openBtn;
    private final TextView openHunterBtn;
    private final TextView secrecyBtn;
    private final TextView openChBtn;
    private final TextView openEnBtn;
    private final TextView openHunterChBtn;
    private final TextView openHunterEnBtn;

    final ResumeCenterFragment fragment;

    SelectPrivacyNoneListener(ResumeCenterFragment fragment, TextView openBtn, TextView openHunterBtn, TextView secrecyBtn, TextView openChBtn, TextView openEnBtn, TextView openHunterChBtn, TextView openHunterEnBtn) {
        this.fragment = fragment;
        this.openBtn = openBtn;
        this.openHunterBtn = openHunterBtn;
        this.secrecyBtn = secrecyBtn;
        this.openChBtn = openChBtn;
        this.openEnBtn = openEnBtn;
        this.openHunterChBtn = openHunterChBtn;
        this.openHunterEnBtn = openHunterEnBtn;
    }

    @Override
    public void onClick(View v) {
        // Clicking while privacyNone is already selected does nothing, so repeated taps leave the
        // buttons and flags as they are.
        if (!this.fragment.privateSetValue.equals(FilterConstants.privacyNone)) {
            this.fragment.privateSetValue = FilterConstants.privacyNone;
            this.openBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openHunterBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.secrecyBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.openChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openHunterChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openHunterEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            // Clearing the flags keeps them in line with the unchecked language buttons. For
            // example, TogglePrivacyOptionListener reads hunterChFlag to decide whether its next
            // click checks or unchecks.
            this.fragment.hunterChFlag = false;
            this.fragment.hunterChOpen = false;
            this.fragment.hunterEnOpen = false;
            this.fragment.hunterEnFlag = false;
        }
    }
}
