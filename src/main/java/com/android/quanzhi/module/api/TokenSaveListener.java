/*
 * Receives the reply to the client register request sent by TaskLauncher.sendDeviceInfo. It stores
 * the token and secret the reply carries, then releases or fails the tasks queued while the
 * request was out.
 */
package com.android.quanzhi.module.api;

import com.android.quanzhi.controller.dto.TokenDto;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.storage.PreferenceStore;

class TokenSaveListener extends TaskListenerAdapter<Void, Response> {

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        // Errors are passed on unchanged to the queued tasks.
        TaskLauncher.runPendingTask(errorType);
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);
        // The token pair is stored before the queue drains, so startAction calls made during the
        // drain find it and run at once. A null or failed reply fails the queue with
        // ErrorType.NORMAL.
        if (result != null && result.isSuccess()) {
            TokenDto tokenInfo = (TokenDto) result.getData();
            PreferenceStore.getInstance().putString("token", tokenInfo.getToken());
            PreferenceStore.getInstance().putString("secret", tokenInfo.getSecret());
            TaskLauncher.runPendingTask(null);
        } else {
            TaskLauncher.runPendingTask(ErrorType.NORMAL);
        }
    }

}
