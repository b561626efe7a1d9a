/*
 * Counts down once per second on a worker thread. Each remaining-seconds value is posted to the
 * handler as the message code, and a final message with the full count marks the end.
 */
package com.android.quanzhi.controller.manager;

import android.os.Handler;

class CountdownTask implements Runnable {
    private final Handler handler;
    final CountdownTimer countdown;
    CountdownTask(CountdownTimer countdown, Handler handler) {
        this.countdown = countdown;
        this.handler = handler;
    }
    
    @Override
    public void run() {
    	// Starts at kMaxNum - 1, so with kMaxNum 60 the handler receives 59 down to 1, then 60.
    	int num = CountdownTimer.kMaxNum - 1;
		while(num >= 1) {
			CountdownTimer.secondsLeft = num;
			handler.sendEmptyMessage(CountdownTimer.secondsLeft);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			num--;
		}
		// kMaxNum never occurs as a tick, so a receiver can tell this end signal apart from ticks
		// 1 to 59.
		handler.sendEmptyMessage(CountdownTimer.kMaxNum);
    }
}
