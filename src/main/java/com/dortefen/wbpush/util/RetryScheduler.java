/*
 * Runs a task after a series of delays on one background thread, making one attempt per
 * scheduleRetry call until the delays run out or cancel is called.
 */
package com.dortefen.wbpush.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RetryScheduler {

    private static final String tag = "com.dortefen.wbpush.h.e";

    /**
     * Index into retryDelays; it advances on the executor thread only after the task has run.
     */
    private int retryCount = 0;

    private int maxRetries;

    //重试间隔
    private int[] retryDelays;

    private Executor executor;

    private Runnable task;

    private volatile boolean stopped = false;

    /**
     * The number of delays sets the maximum number of attempts; null or empty delays are rejected.
     */
    public RetryScheduler(int[] retryDelays, Runnable task){
        if (retryDelays == null || retryDelays.length <= 0){
           throw new IllegalArgumentException("error argument！");
        }

        this.maxRetries = retryDelays.length;
        this.retryDelays = retryDelays;
        this.task = task;
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Each call queues one attempt: with delays {1000, 5000}, the first attempt waits 1000 ms, the
     * second 5000 ms, and later calls do nothing.
     */
    public void scheduleRetry(){
        if (retryCount >= maxRetries || stopped ){
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PushUtils.logDebug(tag,"try "+ retryCount+"　 register");
                if (retryCount >= maxRetries || stopped){
                    PushUtils.logDebug(tag,"retry failed, and maximum retrial number has been reached ");
                    return;
                }
                try {
                    // An interrupt only cuts the wait short; the task still runs unless the
                    // scheduler has been stopped.
                    Thread.sleep(retryDelays[retryCount]);
                } catch (InterruptedException e) {
                    PushUtils.logDebug(tag,e.getMessage());
                }
                if (task == null || stopped) {
                    return;
                }
                task.run();
                retryCount +=1;
            }
        });

    }

    /**
     * Queued attempts return without running the task, and because stopped is never reset, later
     * scheduleRetry calls do nothing.
     */
    public void cancel(){
        stopped = true;
        retryCount = 0;
    }
}
