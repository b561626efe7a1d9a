/*
 * Callable base whose params array BaseTask.execute() fills before the task is submitted.
 */
package com.android.quanzhi.module.api;

import java.util.concurrent.Callable;

abstract class TaskCallable<Params, Result> implements Callable<Result> {
    Params params[];
}
