/*
 * Pairs a task with its message payload; a null data array means no payload.
 */
package com.android.quanzhi.module.api;

class TaskResult<Data>{
    TaskResult(BaseTask owner, Data... data) {
        this.owner = owner;
        this.data = data;
    }

    final BaseTask owner;

    final Data data[];
}
