/*
 * No-op TaskListener, so callers override only what they need. onPostExecute passes the result,
 * null when cancelled, on to onSuccess.
 */
package com.android.quanzhi.module.api;

public abstract class TaskListenerAdapter<Progress, ModelResult> implements TaskListener<Progress, ModelResult>{
    public void onPreExecute() {
    }

    public void onError(ErrorType errorType){}

    public void onPostExecute(ModelResult result) {
        onSuccess(result);
    }

    public void onSuccess(ModelResult result) {
    }

    public void onProgressUpdate(Progress... values) {
    }

    public void onCancelled() {
    }
    
}
