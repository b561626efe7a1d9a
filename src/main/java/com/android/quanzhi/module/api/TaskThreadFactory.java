/*
 * Builds the threads for BaseTask's shared executor; each thread is named "Task #" with nothing
 * appended.
 */
package com.android.quanzhi.module.api;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class  TaskThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "Task #");
        }
    }
