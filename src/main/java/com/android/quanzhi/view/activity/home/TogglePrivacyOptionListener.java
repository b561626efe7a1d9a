/*
 * Toggles the public Chinese box of the privacy panel through the fragment's hunterChFlag.
 * Checking it forces the public privacy value, checks openChBtn and openBtn, and clears the
 * headhunter selection and its two language flags. Unchecking it clears hunterChFlag. If the
 * public English flag hunterChOpen is also clear, it falls back to privacyNone with secrecyBtn
 * checked.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class TogglePrivacyOptionListener implements View.OnClickListener {
    private final TextView openChBtn;
    private final TextView openBtn;
    private final TextView secrecyBtn;
    private final TextView openHunterBtn;
    private final TextView openHunterChBtn;
    private final TextView openHunterEnBtn;

    final ResumeCenterFragment fragment;

    TogglePrivacyOptionListener(ResumeCenterFragment fragment, TextView openChBtn, TextView openBtn, TextView secrecyBtn, TextView openHunterBtn, TextView openHunterChBtn, TextView openHunterEnBtn) {
        this.fragment = fragment;
        this.openChBtn = openChBtn;
        this.openBtn = openBtn;
        this.secrecyBtn = secrecyBtn;
        this.openHunterBtn = openHunterBtn;
        this.openHunterChBtn = openHunterChBtn;
        this.openHunterEnBtn = openHunterEnBtn;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.hunterChFlag) {
            this.openChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.hunterChFlag = false;
            // hunterChFlag was set false just above, so this test depends only on hunterChOpen.
            // With hunterChOpen true the public value stays; with it false no public language
            // remains and secrecy is selected.
            if (!this.fragment.hunterChFlag && !this.fragment.hunterChOpen) {
                this.fragment.privateSetValue = FilterConstants.privacyNone;
                this.openBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
                this.secrecyBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
                return;
            }
            return;
        }
        // Checking the box always selects public, for example when coming from headhunters-only.
        // In that case openHunterBtn and both headhunter language boxes are unchecked and
        // hunterEnOpen and hunterEnFlag are cleared, while hunterChOpen keeps its value.
        this.fragment.privateSetValue = FilterConstants.PRIVACY_PUBLIC;
        this.openChBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
        this.openBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
        this.openHunterBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.secrecyBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.openHunterChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.openHunterEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.fragment.hunterChFlag = true;
        this.fragment.hunterEnOpen = false;
        this.fragment.hunterEnFlag = false;
    }
}
