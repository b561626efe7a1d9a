/*
 * Runs one request through a RequestExecutor built from the first Action and returns its Response.
 * A null or empty params array throws a plain Exception, which WorkerCallable reports as
 * ErrorType.NORMAL.
 */
package com.android.quanzhi.module.api;

import com.android.quanzhi.module.network.Action;
import com.android.quanzhi.module.network.RequestExecutor;
import com.android.quanzhi.module.network.Response;

public class NetworkTask extends BaseTask<Action, Void, Response> {
    private Response result = null;

    @Override
    protected Response doInBackground(Action... params) throws Exception {
        if (params == null || params.length < 1) {
            throw new Exception();
        }

        try {
            RequestExecutor executor = new RequestExecutor(params[0]);
            result = executor.execute();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

}
