/*
 * Checks the name typed in the rename dialog and, if it is not blank, builds the full new file
 * name and passes it to the activity's uploadFile. The name is kept in selectedFileName, which
 * UploadFileRenameCallback later writes into the list entry at selectedIndex.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DialogUtils;
import com.android.quanzhi.common.FileNameUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;

/**
 * 重命名对话框确定键执行器
 * 
 */
class UploadFileRenameListener implements DialogInterface.OnClickListener {

    final EditResumeUploadFileActivity activity;
    private final EditText input;

    UploadFileRenameListener(
            final EditResumeUploadFileActivity instance,
            final EditText input) {
        this.activity = instance;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal is turned off before the check and back on only for a valid name, so a blank
        // entry keeps the dialog open and shows a toast.
        DialogUtils.setDialogDismissable(dialog, false); // not dismiss immediately
        // Input made only of spaces counts as empty, because it is trimmed first.
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            ToastUtil.show(R.string.file_name_empty);
        } else {
            DialogUtils.setDialogDismissable(dialog, true);

            // do rename operation
            if (activity.fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME)) {
                // The old name's extension is kept. If the helper returns pdf for the selected
                // entry, typing ' cv ' gives cv.pdf. Resumes read the old name from fileName,
                // other types from name.
                activity.selectedFileName = input.getText().toString().trim() + "." + FileNameUtils.getInstance()
                        .getFileExtension(activity.fileList.get(activity.selectedIndex).getFileName());
            } else {
                activity.selectedFileName = input.getText().toString().trim() + "." + FileNameUtils.getInstance()
                        .getFileExtension(activity.fileList.get(activity.selectedIndex).getName());
            }
            activity.uploadFile(activity.selectedFileName);
        }
    }

}
