/*
 * Runs a countdown on a pooled thread. The task writes each tick into the static secondsLeft, so
 * every instance shares one count.
 */
package com.android.quanzhi.controller.manager;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CountdownTimer {

	final static int kMaxNum = 60;
	/**
	 * Stays at kMaxNum until the first tick. When the loop ends it is left at 1.
	 */
	public static int secondsLeft = kMaxNum;
	private ExecutorService executor;
	
	public CountdownTimer() {
		executor = Executors.newCachedThreadPool();
	}
	
	/**
	 * Each call submits a new task bound to the given handler.
	 */
	public void startCountdown(Handler handler) {
		executor = Executors.newCachedThreadPool();
		executor.execute(new CountdownTask(this, handler));
	}
}
