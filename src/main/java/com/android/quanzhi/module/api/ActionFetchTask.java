/*
 * Uploads through a FileUploader built from the first Action, on a BaseTask pool thread. Any
 * failure, including an empty params array, is logged and rethrown so that WorkerCallable reports
 * it as an error.
 */
package com.android.quanzhi.module.api;

import com.android.quanzhi.module.network.Action;
import com.android.quanzhi.module.network.FileUploader;
import com.android.quanzhi.module.network.Response;

public class ActionFetchTask extends BaseTask<Action, Integer, Response> {

    @Override
    protected Response doInBackground(Action... params) throws Exception {
        try {
            return new FileUploader(params[0]).execute();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
