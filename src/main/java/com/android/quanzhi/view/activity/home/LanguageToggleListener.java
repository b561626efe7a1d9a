/*
 * Click handler for one language checkbox in the export dialog. Each click flips the fragment's
 * exporting flag and swaps the TextView's left drawable between checked and unchecked, so the icon
 * always matches the flag. ConfirmLanguageDialogListener reads this flag as the Chinese choice.
 */
package com.android.quanzhi.view.activity.home;

import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.view.widgets.CheckDrawables;

class LanguageToggleListener implements View.OnClickListener {
    private final TextView txtView;

    final ResumeCenterFragment fragment;

    LanguageToggleListener(ResumeCenterFragment fragment, TextView view) {
        this.fragment = fragment;
        this.txtView = view;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.exporting) {
            this.txtView.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(), null, null, null);
            this.fragment.exporting = false;
            return;
        }
        this.txtView.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null, null, null);
        this.fragment.exporting = true;
    }
}
