/*
 * Validates the sender and recipient addresses typed into a resume email dialog and, if they pass,
 * hands them to JobDetailActivity.sendResumeByEmail. Each click first makes the dialog
 * non-dismissable, and only a successful check makes it dismissable again. A failed check
 * therefore shows a toast and leaves the dialog open for correction. The checks run in this order:
 * sender present, sender a valid email, recipients present, every recipient valid, and at most
 * three recipients.
 */
package com.android.quanzhi.view.activity.search;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DialogUtils;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.view.widgets.AutoEmailCompleteEditText;

import java.util.ArrayList;
import java.util.List;

class ResumeEmailClickListener implements DialogInterface.OnClickListener
{
    final JobDetailActivity activity;

    private final AutoEmailCompleteEditText fromEdit;

    private final AutoEmailCompleteEditText toEdit;

    ResumeEmailClickListener(
        JobDetailActivity jobdetailactivity,
        AutoEmailCompleteEditText autoemailcompleteedittext,
        AutoEmailCompleteEditText autoemailcompleteedittext1)
    {
        super();
        activity = jobdetailactivity;
        fromEdit = autoemailcompleteedittext;
        toEdit = autoemailcompleteedittext1;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        // Keep the dialog open until the input has been validated
        DialogUtils.setDialogDismissable(dialog, false);
        final String fromEmail = fromEdit.getText().toString();
        final String toEmail = toEdit.getText().toString();
        if (!TextUtils.isEmpty(fromEmail))
        {
            if (StringUtils.isEmail(fromEmail))
            {
                if (!TextUtils.isEmpty(toEmail))
                {
                    String as[] = StringUtils.normalizeSeparators(toEmail).split(",");
                    String as1[] = as;
                    int i = as1.length;
                    int j = 0;
                    // The loop stops at the first invalid recipient with an error toast. The count
                    // limit is therefore reached only when every entry is a valid email.
                    do
                    {
                        if (j >= i)
                        {
                            break;
                        }
                        if (!StringUtils.isEmail(as1[j]))
                        {
                            ToastUtil.show(R.string.resume_send_email_error);
                            return;
                        }
                        j++;
                    } while (true);
                    // Four or more recipients are rejected even when all are valid, while exactly
                    // three passes.
                    if (as.length > 3)
                    {
                        ToastUtil.show(R.string.resume_send_email_too_much);
                        return;
                    } else
                    {
                        DialogUtils.setDialogDismissable(dialog, true);
                        // The split entries are copied into a list in their typed order, because
                        // sendResumeByEmail takes a List rather than the array.
                        List arraylist = new ArrayList();
                        int k = as.length;
                        for (int l = 0; l < k; l++)
                        {
                            arraylist.add(as[l]);
                        }

                        activity.sendResumeByEmail(fromEmail, arraylist);
                        return;
                    }
                } else
                {
                    ToastUtil.show(R.string.to_email_empty);
                    return;
                }
            } else
            {
                ToastUtil.show(R.string.from_email_error);
                return;
            }
        } else
        {
            ToastUtil.show(R.string.from_email_empty);
            return;
        }
    }
}
