/*
 * Handles a click on the public option. When switching from another value it sets privateSetValue
 * to PRIVACY_PUBLIC, checks openBtn, unchecks the headhunter and secrecy buttons and clears the
 * headhunter language flags. On every click, even when public was already chosen, it then sets the
 * Chinese and English public boxes from isCompleteCn and isCompleteEn. The results are stored in
 * hunterChFlag and hunterChOpen.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.view.widgets.CheckDrawables;

class SelectPrivacyOptionOneListener implements View.OnClickListener {
    /**
     * Compared with FilterConstants.valueOn; both are fixed when the listener is built, so it
     * keeps the values it was created with.
     */
    private final String isCompleteCn;
    private final String isCompleteEn;
    private final TextView openBtn;
    private final TextView openHunterBtn;
    private final TextView secrecyBtn;
    private final TextView openHunterChBtn;
    private final TextView openHunterEnBtn;
    private final TextView openChBtn;
    private final TextView openEnBtn;

    final ResumeCenterFragment fragment;

    SelectPrivacyOptionOneListener(ResumeCenterFragment fragment, TextView openBtn, TextView openHunterBtn, TextView secrecyBtn, TextView openHunterChBtn, TextView openHunterEnBtn, String isCompleteCn, TextView openChBtn, String isCompleteEn, TextView openEnBtn) {
        this.fragment = fragment;
        this.openBtn = openBtn;
        this.openHunterBtn = openHunterBtn;
        this.secrecyBtn = secrecyBtn;
        this.openHunterChBtn = openHunterChBtn;
        this.openHunterEnBtn = openHunterEnBtn;
        this.isCompleteCn = isCompleteCn;
        this.openChBtn = openChBtn;
        this.isCompleteEn = isCompleteEn;
        this.openEnBtn = openEnBtn;
    }

    @Override
    public void onClick(View v) {
        // openChBtn and openEnBtn are not touched in this block because the two blocks below
        // always redraw them.
        if (!this.fragment.privateSetValue.equals(FilterConstants.PRIVACY_PUBLIC)) {
            this.fragment.privateSetValue = FilterConstants.PRIVACY_PUBLIC;
            this.openBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.openHunterBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.secrecyBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openHunterChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.openHunterEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            // Only the headhunter flags are cleared here; the public-language flags are recomputed
            // below.
            this.fragment.hunterEnOpen = false;
            this.fragment.hunterEnFlag = false;
        }
        // Only a language whose value equals valueOn gets checked. For example, isCompleteCn equal
        // to valueOn and isCompleteEn anything else leaves hunterChFlag true and hunterChOpen
        // false, the state TogglePrivacyOptionListener later reads.
        if (this.isCompleteCn.equals(FilterConstants.valueOn)) {
            this.openChBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.fragment.hunterChFlag = true;
        } else {
            this.openChBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.hunterChFlag = false;
        }
        if (this.isCompleteEn.equals(FilterConstants.valueOn)) {
            this.openEnBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
            this.fragment.hunterChOpen = true;
            return;
        }
        this.openEnBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
        this.fragment.hunterChOpen = false;
    }
}
