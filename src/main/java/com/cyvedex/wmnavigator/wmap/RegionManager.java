/*
 * Coordinates region tasks for the whole process through a single instance created at class load.
 * That instance owns two fixed pools of eight threads, one for downloads and one for decoding,
 * plus a byte cache keyed by URL, a pool of reusable tasks and a handler on the main looper.
 * execute takes a pooled or new task, seeds it with any cached bytes and queues its downloader.
 * dispatch receives task states: it hands downloaded tasks to the decode pool, requeues paged
 * requests and forwards states to the handler. recycle returns a finished task to the pool.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.cyvedex.wmnavigator.TaskFragment;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RegionManager {
    public static RegionManager getInstance() {
        return instance;
    }

    private static RegionManager instance = null;
    private static int processorCount = Runtime.getRuntime().availableProcessors();
    private static final TimeUnit timeUnit = TimeUnit.SECONDS;
    private final ThreadPoolExecutor decodeExecutor;
    private final BlockingQueue decodeQueue = new LinkedBlockingQueue();
    private final ThreadPoolExecutor downloadExecutor;
    private final BlockingQueue downloadQueue = new LinkedBlockingQueue();
    private Handler handler;
    private final LruCache cache;
    /**
     * Reset tasks waiting for reuse; execute polls from it and recycle offers to it.
     */
    private final Queue taskPool = new LinkedBlockingQueue();

    static {
        instance = new RegionManager();
    }

    private RegionManager() {
        // Core and maximum size are both 8, so the one-second keep-alive never retires a thread.
        // Extra work waits in the unbounded queue.
        this.downloadExecutor = new ThreadPoolExecutor(8, 8, 1, timeUnit, this.downloadQueue);
        this.decodeExecutor = new ThreadPoolExecutor(8, 8, 1, timeUnit, this.decodeQueue);
        this.cache = new ByteArrayCache(this);
        // Bound to the main looper, so every message sent from dispatch is handled on the UI
        // thread.
        this.handler = new TaskMessageHandler(this, Looper.getMainLooper());
    }

    public static RegionTask execute(RegionRequest request) {
        Logger.log();
        // A pooled task is reused when one is free; otherwise a new one is built.
        RegionTask task = (RegionTask) instance.taskPool.poll();
        if (task == null) {
            task = new RegionTask();
        }
        task.init(instance, request);
        // A hit leaves the bytes on the task, and the downloader then delivers them without a
        // request. LruCache returns null on a miss.
        task.data = (byte[]) instance.cache.get(task.getUrl());
        // Queued even on a cache hit, since the downloader is what hands the cached bytes on.
        instance.downloadExecutor.execute(task.getDownloader());
        return task;
    }

    public static void cancel(RegionTask task) {
        if (task != null) {
            synchronized (instance) {
                Thread currentThread = task.getCurrentThread();
                // The interrupt stops a running download; remove below drops a downloader still
                // waiting in the queue.
                if (currentThread != null) {
                    currentThread.interrupt();
                }
            }
            instance.downloadExecutor.remove(task.getDownloader());
        }
    }

    public static void cancelAll() {
        Logger.log("RegionManager logMethod", new String[]{"test4cancel"});
        // Takes a snapshot of the queued download runnables only, and none of them is removed from
        // the queue. Each one's target is cast to RegionTask to reach its thread.
        Object[] tasks = instance.downloadQueue.toArray();
        int count = tasks.length;
        synchronized (instance) {
            for (int i = 0; i < count; i++) {
                Thread thread = ((RegionTask) ((RegionDownloadRunnable) tasks[i]).target).getCurrentThread();
                if (thread != null) {
                    thread.interrupt();
                }
            }
        }
    }

    public final void dispatch(RegionTask task, DownloadState state) {
        // Nothing is dispatched, not even a handler message, while no task fragment instance
        // exists.
        if (TaskFragment.getInstance() != null) {
            switch (state) {
                case DOWNLOAD_COMPLETE:
                    // The parser runs on the decode pool, off the download thread. After that the
                    // state is still posted below.
                    this.decodeExecutor.execute(task.getParser());
                    break;
                case DECODE_COMPLETE:
                    TaskFragment.getInstance().splitterHandler.onTaskDone();
                    SearchState results = task.getResults();
                    RegionRequest request = task.getRequest();
                    request.foundCount = results.found;
                    request.page++;
                    // For example, page 3 gives a loadedCount of 30. The page rises by one on
                    // every decode completion.
                    request.loadedCount = results.page * 10;
                    Message message;
                    // While found places remain past this page, the request is queued again for the
                    // next page; the task goes back to the pool once the message has been handled.
                    // Other tasks get TASK_COMPLETE directly, without the cache write done in the
                    // TASK_COMPLETE case.
                    if (request.loadedCount < request.foundCount) {
                        request.reattach();
                        message = this.handler.obtainMessage(state.ordinal(), task);
                        Logger.log("RegionManager logMethod", new String[]{"Sending DECODE_COMPLETE"});
                    } else {
                        Logger.log("RegionManager logMethod", new String[]{"Sending TASK_COMPLETE"});
                        message = this.handler.obtainMessage(DownloadState.TASK_COMPLETE.ordinal(), task);
                    }
                    message.sendToTarget();
                    return;
                case TASK_COMPLETE:
                    // The key is the same URL that execute looks up, so a later request for it
                    // skips the network.
                    this.cache.put(task.getUrl(), task.data);
                    Logger.log();
                    this.handler.obtainMessage(state.ordinal(), task).sendToTarget();
                    return;
                case DOWNLOAD_FAILED:
                    Logger.log("RegionManager logMethod", new String[]{"DOWNLOAD_FAILED"});
                    // A failed task also counts as done for the splitter handler, as a decoded one
                    // does.
                    TaskFragment.getInstance().splitterHandler.onTaskDone();
                    this.handler.obtainMessage(state.ordinal(), task).sendToTarget();
                    return;
                case DOWNLOAD_FAILED_INTERRUPTED:
                    Logger.log("RegionManager logMethod", new String[]{"DOWNLOAD_FAILED_INTERRUPTED"});
                    TaskFragment.getInstance().splitterHandler.onTaskDone();
                    this.handler.obtainMessage(state.ordinal(), task).sendToTarget();
                    return;
                case DECODE_NEW_PLACE:
                    this.handler.obtainMessage(state.ordinal(), task).sendToTarget();
                    return;
                // DOWNLOAD_COMPLETE, after queuing the parser, and any state without a case here
                // reach the final line, which posts the state unchanged.
                default:
                    break;
            }
            this.handler.obtainMessage(state.ordinal(), task).sendToTarget();
        }
    }

    /**
     * Reset before pooling, since execute may hand the same object to another request.
     */
    final void recycle(RegionTask task) {
        task.reset();
        this.taskPool.offer(task);
    }
}
