/*
 * Runs a task's doInBackground on a pool thread and turns failures into handler messages. A
 * ConnectTimeoutException posts code 4, an ApiException posts code 6, and any other Exception
 * posts code 5. After posting, it sets the task status to UNEXPECTED and returns null, which keeps
 * TaskFuture.done() from also posting a result for that run.
 */
package com.android.quanzhi.module.api;

import android.os.Message;
import android.os.Process;

import com.android.quanzhi.module.crash.ApiException;

import org.apache.http.conn.ConnectTimeoutException;

class  WorkerCallable<Params , Result> extends TaskCallable<Params, Result>
{
    WorkerCallable(BaseTask owner) {
        this.owner = owner;
    }

    public Result call() {
        // Lowers only this pool thread's priority, so background work yields to foreground
        // threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Result rs = null;
        try {
            rs = ((BaseTask<Params, ?, Result>) owner).doInBackground(params);
        } catch (ConnectTimeoutException e) {
            // 4: HTTPTIMEOUT
            Message message = BaseTask.sHandler.obtainMessage(4,
                    new TaskResult<Result>(owner, (Result[]) null));
            message.sendToTarget();
            ((BaseTask<Params, ?, Result>) owner).status = TaskStatus.UNEXPECTED;
        } catch (ApiException e) {
            // 6: NONENETWORK
            Message message = BaseTask.sHandler.obtainMessage(6,
                    new TaskResult<Result>(owner, (Result[]) null));
            message.sendToTarget();
            ((BaseTask<Params, ?, Result>) owner).status = TaskStatus.UNEXPECTED;
        } catch (Exception e) {
            // 5: NORMAL
            Message message = BaseTask.sHandler.obtainMessage(5,
                    new TaskResult<Result>(owner, (Result[]) null));
            message.sendToTarget();
            ((BaseTask<Params, ?, Result>) owner).status = TaskStatus.UNEXPECTED;
        }
        return rs;
    }

    final BaseTask owner;
}
