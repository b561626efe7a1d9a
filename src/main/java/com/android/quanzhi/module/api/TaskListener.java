/*
 * Callbacks for a BaseTask; onPreExecute runs on the thread calling execute(), the rest come
 * through InternalHandler.
 */
package com.android.quanzhi.module.api;

public interface TaskListener<Progress, Result> {

    void onPreExecute();

    void onError(ErrorType errorType);

    void onPostExecute(Result result);

    void onProgressUpdate(Progress... values);

    void onCancelled();
}
