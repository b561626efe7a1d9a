package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;

import com.android.quanzhi.controller.upload.HeadImageHelper;
import com.android.quanzhi.module.track.SearchJobIds;

/**
 * Starts getting a head image from the chosen dialog row.
 */
class PersonalInfoPhotoDialogListener implements DialogInterface.OnClickListener {
    final EditPersionalInfoActivity activity;

    PersonalInfoPhotoDialogListener(EditPersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 0 takes a new photo and row 1 picks one from the album, each logged as its own
        // analytics event first. Other rows do nothing.
        switch (which) {
            case 0:
                com.umeng.analytics.MobclickAgent.onEvent(this.activity, SearchJobIds.code10054);
                HeadImageHelper.takePhoto(this.activity);
                return;
            case 1:
                com.umeng.analytics.MobclickAgent.onEvent(this.activity, SearchJobIds.code10055);
                HeadImageHelper.pickFromAlbum(this.activity);
                return;
            default:
                return;
        }
    }
}
