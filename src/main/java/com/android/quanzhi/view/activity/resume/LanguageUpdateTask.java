/*
 * Receives the result of a language update request for EditLanguageActivity. Both callbacks first
 * dismiss the activity's loading dialog. An error shows a failure toast. A successful response
 * hands the update result back to the caller and closes the screen.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.content.Intent;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.LanguageUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class LanguageUpdateTask extends TaskListenerAdapter<Void, Response> {
    final EditLanguageActivity activity;

    LanguageUpdateTask(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
        // super runs first, so the adapter's own error handling still happens before the UI
        // reacts.
        super.onError(errorType);
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response ret) {
        super.onPostExecute(ret);
        this.activity.loadingDialog.dismiss();
        // A null or unsuccessful response only dismisses the dialog: no toast is shown and the
        // activity stays open.
        if (ret != null && ret.isSuccess()) {
            LanguageUpdateResultDto updateResult = (LanguageUpdateResultDto) ret.getData();
            // Marks the resume center as needing a reload, since the language data behind it has
            // changed.
            ResumeCompletionHelper.setResumeCenterNeedOverload(true);
            ToastUtil.show(R.string.success);
            Intent intent = new Intent();
            // The caller gets RESULT_OK with the DTO under the "language" key. putExtra compiles
            // here only because the DTO type fits one of its Serializable or Parcelable overloads.
            intent.putExtra("language", updateResult);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
