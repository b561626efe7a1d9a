/*
 * Turns completion of a task's future into handler messages: a normal result posts code 1 and a
 * cancellation posts code 3. When WorkerCallable has already reported an error, it has set the
 * status to UNEXPECTED, and done() then posts nothing.
 */
package com.android.quanzhi.module.api;

import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture<Result> extends FutureTask<Result>
{

    TaskFuture(BaseTask owner, Callable<Result> callable) {
        super(callable);
        this.owner = owner;
    }

    protected void done() {
        Result rs = null;
        // For a run that is not cancelled, call() sets UNEXPECTED before returning and FutureTask
        // runs done() after that, so this read sees it.
        if (((BaseTask<?, ?, Result>) owner).status != TaskStatus.UNEXPECTED) {

            try {

                rs = get();
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                throw new RuntimeException(
                        "An error occured while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {

                // 3: cancelled
                Message message = BaseTask.sHandler.obtainMessage(3,
                        new TaskResult<Result>(owner, (Result[]) null));
                message.sendToTarget();
                // Returning here keeps a cancelled task from also getting a result message.
                return;
            } catch (Throwable t) {
                throw new RuntimeException("An error occured while executing"
                        + " doInBackground()", t);
            }

            // 1: result
            Message message = BaseTask.sHandler.obtainMessage(1,
                    new TaskResult<Result>(owner, rs));
            message.sendToTarget();
        }
    }

    final BaseTask owner;
}
