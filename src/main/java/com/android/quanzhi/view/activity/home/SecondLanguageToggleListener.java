/*
 * Counterpart of the first language toggle for the fragment's exportWord flag: each click flips
 * the flag and swaps the TextView's left drawable between checked and unchecked.
 * ConfirmLanguageDialogListener treats exportWord as the English choice, and both flags together
 * as Chinese plus English.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.view.widgets.CheckDrawables;

class SecondLanguageToggleListener implements View.OnClickListener {
    private final TextView txtView;

    final ResumeCenterFragment fragment;

    SecondLanguageToggleListener(ResumeCenterFragment fragment, TextView view) {
        this.fragment = fragment;
        this.txtView = view;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.exportWord) {
            this.txtView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.exportWord = false;
            return;
        }
        this.txtView.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
        this.fragment.exportWord = true;
    }
}
