/*
 * Handles the result of a photo upload. On success it stores the returned file id under the
 * "photo" preference and moves the local file at the given path to the head-image location named
 * by that id. An error, or a null or unsuccessful response, shows a failure toast.
 */
package com.android.quanzhi.controller.upload;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringFormats;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.UploadFileResultDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.network.ResponseType;
import com.android.quanzhi.module.storage.FileStorage;
import com.android.quanzhi.module.storage.PreferenceStore;

import java.io.File;

class UploadPhotoCallback extends TaskListenerAdapter<Void, Response> {
	private final String filePath;

	UploadPhotoCallback(String path) {
		this.filePath = path;
	}

	@Override
	public void onError(ErrorType errorType) {
		super.onError(errorType);
		ToastUtil.show(R.string.faild);
	}

	@Override
	public void onSuccess(Response response) {
		 super.onSuccess(response);
		 if(response!=null && response.isSuccess()){
			 UploadFileResultDto dto = (UploadFileResultDto) response.getData();
			 PreferenceStore.getInstance().putString("photo",dto.getId());
			File file = new File(filePath);
			if(file.exists()){
				File target = new File(FileStorage.getInstance().getFilePath(StringFormats.format(dto.getId(), ""), ResponseType.IMAGE_HEAD));
				// The id is saved before this step, so the preference is set even when the local
				// file is absent.
				file.renameTo(target);
			}
		 }else{
			 ToastUtil.show(R.string.faild);
		 }
	}
	
}
