/*
 * Runs background work once per instance on a shared thread pool and reports back through a
 * listener. execute() marks the task RUNNING, registers its future in sTasks, calls onPreExecute
 * on the calling thread, hands params to the WorkerCallable and submits the TaskFuture. After
 * doInBackground, WorkerCallable or TaskFuture posts a coded message to sHandler. InternalHandler
 * then calls finish, onCancelled or onError, which forward to the listener.
 */
package com.android.quanzhi.module.api;

import android.text.TextUtils;

import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseTask<Params, Progress, Result> {
    /**
     * With a 10-slot queue, 25 tasks submitted at once run 10 on core threads, wait 10 in the
     * queue and start 5 extra threads. Past 128 threads plus 10 queued, the executor rejects the
     * submission.
     */
    private static int CORE_POOL_SIZE = 10;

    private static int MAXIMUM_POOL_SIZE = 128;

    private static int KEEP_ALIVE_SECONDS = 10;

    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(10);

    /**
     * Futures of running tasks, keyed by taskId; InternalHandler removes the entry on each
     * terminal message.
     */
    static final Hashtable<String, FutureTask> sTasks = new Hashtable<String, FutureTask>();

    private static final ThreadFactory sThreadFactory = new TaskThreadFactory();

    private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE, 
            MAXIMUM_POOL_SIZE, 
            KEEP_ALIVE_SECONDS, 
            TimeUnit.SECONDS,
            sPoolWorkQueue, 
            sThreadFactory
            );
    
    /**
     * Created during class initialization, so messages are handled on the looper of the thread
     * that first loads BaseTask.
     */
    static final InternalHandler sHandler = new InternalHandler();

    /**
     * Volatile because WorkerCallable writes UNEXPECTED on a pool thread and TaskFuture.done()
     * reads it afterwards.
     */
    volatile TaskStatus status = TaskStatus.PENDING;
    
    private final TaskCallable<Params, Result> worker = new WorkerCallable<Params, Result>(this);

    private final FutureTask<Result> future = new TaskFuture<Result>(this, worker);
    
    private TaskListener<Progress, Result> listener;
    String taskId;

    @SuppressWarnings("unchecked")
    void finish(Result result) {
        if (isCancelled()) {
            result = null;
        }
        onPostExecute(result);
        status = TaskStatus.FINISHED;
    }

    protected abstract Result doInBackground(Params... params) throws Exception;
    

    protected final void onError(ErrorType errorType) {
        if (listener != null){
            listener.onError(errorType);
        }  
    }

    public void setListener(TaskListener<Progress, Result> listener){
        this.listener = listener;
    }
    
     
   


    protected final void onPostExecute(Result result) {
        if (listener != null){
            listener.onPostExecute(result);
        }      
    }
    
    

    
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    

    protected final void onPreExecute() {
        if (listener != null){
            listener.onPreExecute();
        }
        
    }

    protected final void onProgressUpdate(Progress... values) {
        if (listener != null) {
            listener.onProgressUpdate(values);
        }
        
    }

    public final BaseTask execute(Params... params) {
        if (status != TaskStatus.PENDING) {
            switch(status) {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
            case FINISHED:
                throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");            
            }
        }

        // A taskId set by the caller is kept; otherwise the current nanoTime in hex becomes the
        // key in sTasks.
        if (TextUtils.isEmpty(taskId)){
            taskId = Long.toHexString(System.nanoTime());
        }
        
        status = TaskStatus.RUNNING;
          
        sTasks.put(taskId, future);
        
        onPreExecute();

        // Must be set before the future is submitted, since WorkerCallable reads params when it
        // runs.
        worker.params = params;

        sExecutor.execute(future);     
        
        return this;
    }

    protected final void onCancelled() {
        if (listener != null){
            listener.onCancelled();
        }
    }

}
