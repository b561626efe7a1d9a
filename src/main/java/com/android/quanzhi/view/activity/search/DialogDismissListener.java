/*
 * Dialog button listener whose only action is to make the clicked dialog dismissable again, the
 * opposite of the false setting used while email input is checked.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;

import com.android.quanzhi.common.DialogUtils;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final JobDetailActivity activity;

    DialogDismissListener(JobDetailActivity jobdetailactivity)
    {
        super();
        activity = jobdetailactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        DialogUtils.setDialogDismissable(dialog, true);
    }
}
