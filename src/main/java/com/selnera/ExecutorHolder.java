/*
 * Creates one eagerly built, process-wide set of executors, each backed by a single thread, so
 * tasks sent to the same executor run one at a time in submission order. Callers reach them
 * through getInstance and the public fields; TokenManager, for example, queues its test-value
 * refresh on testExecutor. Nothing here shuts the pools down, so their threads live as long as the
 * process.
 */
package com.selnera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    /**
     * Built during class initialization, so the JVM guarantees a single instance without locking.
     */
    private static  ExecutorHolder instance = new ExecutorHolder();
    public ExecutorService networkExecutor;
    public ExecutorService cacheExecutor;
    public ExecutorService reportExecutor;
    public ExecutorService configExecutor;
    public ExecutorService eventExecutor;
    public ExecutorService storageExecutor;
    public ExecutorService uploadExecutor;
    public ExecutorService tokenExecutor;
    public ExecutorService logExecutor;
    public ExecutorService testExecutor;
    public ExecutorService backgroundExecutor;
    public ScheduledThreadPoolExecutor scheduledExecutor;
    public ScheduledThreadPoolExecutor delayedExecutor;
    private ExecutorHolder() {
        // Core and maximum size of 1 with an unbounded queue: tasks are never rejected for
        // capacity and wait in FIFO order. The zero keep-alive has no effect, because the only
        // thread is a core thread.
        networkExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        cacheExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        reportExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        configExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        eventExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        storageExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        uploadExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        tokenExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        logExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        testExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        backgroundExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        // Scheduled pools with one core thread, so delayed or periodic tasks on the same pool run
        // one after another and a long task delays the next.
        scheduledExecutor = new ScheduledThreadPoolExecutor(1);
        delayedExecutor = new ScheduledThreadPoolExecutor(1);
    }

    public static ExecutorHolder getInstance() {
        return instance;
    }
}
