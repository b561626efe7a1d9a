/*
 * Cancel-button handler for a dialog in EditWorkExperienceActivity. It calls only finish, so the
 * screen closes without going through saveWork.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

/**
 * 确认对话框取消键执行器
 * 
 */
class DialogFinishListener implements DialogInterface.OnClickListener {

    final EditWorkExperienceActivity activity;

    DialogFinishListener(final EditWorkExperienceActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
