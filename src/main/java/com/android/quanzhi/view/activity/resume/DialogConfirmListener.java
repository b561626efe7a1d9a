/*
 * Confirm-button handler for a dialog in EditWorkExperienceActivity. Pressing it calls the
 * activity's saveWork, whatever button index is reported.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

/**
 * 确认对话框确定键执行器
 * 
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {

    final EditWorkExperienceActivity activity;

    DialogConfirmListener(final EditWorkExperienceActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveWork();
    }

}
