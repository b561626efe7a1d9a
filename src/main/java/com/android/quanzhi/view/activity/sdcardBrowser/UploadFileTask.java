/*
 * Receives the upload result for the storage browser. Both paths dismiss the loading view. An
 * error or unsuccessful response shows a failure toast and keeps the screen open. Success builds a
 * FileDto from the returned id and the chosen file's name and returns it under "FILE".
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.dto.UploadFileResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;


class UploadFileTask extends TaskListenerAdapter<Void, Response> {
    final SdcardBrowserActivity activity;

    UploadFileTask(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        this.activity.loadingView.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response ret) {
        super.onPostExecute(ret);
        this.activity.loadingView.dismiss();
        if (ret == null || !ret.isSuccess()) {
            ToastUtil.show(R.string.faild);
            return;
        }
        UploadFileResultDto Re = (UploadFileResultDto) ret.getData();
        FileDto dto = new FileDto();
        dto.setFileId(Re.getId());
        // Resume uploads put the name in fileName, while other types put it in name. The caller
        // must read the field that matches the type it asked for.
        if (this.activity.fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME)) {
            dto.setFileName(this.activity.files.get(this.activity.selectedPosition).getName());
        } else {
            dto.setName(this.activity.files.get(this.activity.selectedPosition).getName());
        }
        Intent intent = new Intent();
        intent.putExtra("FILE", dto);
        // setResult comes before finish so that the caller receives RESULT_OK with the DTO.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        ToastUtil.show(R.string.success);
    }
}
