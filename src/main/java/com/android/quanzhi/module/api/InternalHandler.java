/*
 * Dispatches task messages on the handler's looper thread. The result, cancellation and the three
 * error codes each remove the task from BaseTask.sTasks before calling it back. Progress leaves
 * the task registered.
 */
package com.android.quanzhi.module.api;

import android.os.Handler;
import android.os.Message;

class InternalHandler extends Handler {

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        TaskResult result = (TaskResult) msg.obj;
        switch (msg.what) {
        case 1: // result
            BaseTask.sTasks.remove(result.owner.taskId);
            // TaskResult's varargs constructor wraps the value in a one-element array, so index 0
            // is what doInBackground returned.
            result.owner.finish(result.data[0]);
            break;
        case 2: // progress
            result.owner.onProgressUpdate(result.data);
            break;
        case 3: // cancelled
            BaseTask.sTasks.remove(result.owner.taskId);
            result.owner.onCancelled();
            break;
        case 4:
            BaseTask.sTasks.remove(result.owner.taskId);
            result.owner.onError(ErrorType.HTTPTIMEOUT);
            break;
        case 5:
            BaseTask.sTasks.remove(result.owner.taskId);
            result.owner.onError(ErrorType.NORMAL);
            break;
        case 6:
            BaseTask.sTasks.remove(result.owner.taskId);
            result.owner.onError(ErrorType.NONENETWORK);
            break;
        default:
            break;
        }
    }
}
