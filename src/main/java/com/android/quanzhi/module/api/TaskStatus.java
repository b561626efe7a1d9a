/*
 * Task lifecycle; UNEXPECTED marks a failed doInBackground so that TaskFuture posts no result.
 */
package com.android.quanzhi.module.api;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED,
    UNEXPECTED;
}
