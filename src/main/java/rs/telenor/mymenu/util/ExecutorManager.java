/*
 * Keeps two separate fixed pools of five threads each: one general pool and one for image work.
 * initialize creates each pool only if it is missing. stop shuts both down and clears the fields,
 * so a later initialize builds fresh pools.
 */
package rs.telenor.mymenu.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {
    private static final int THREADS = 5;
    private static final int IMAGE_THREADS = 5;

    private static ExecutorService threadPool;
    private static ExecutorService imageThreadPool;

    public static void initialize() {
        if (threadPool == null) {
            threadPool = Executors.newFixedThreadPool(THREADS);
        }
        if (imageThreadPool == null) {
            imageThreadPool = Executors.newFixedThreadPool(IMAGE_THREADS);
        }
    }

    /**
     * Before initialize or after stop, the pool is null. The resulting exception is logged and the
     * runnable is dropped, and a pool that rejects a task is handled the same way.
     */
    public static void execute(Runnable runnable) {
        try {
            threadPool.execute(runnable);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public static void executeImage(Runnable runnable) {
        try {
            imageThreadPool.execute(runnable);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * shutdown lets queued tasks finish but accepts no new ones.
     */
    public static void stop() {
        try {
            threadPool.shutdown();
            threadPool = null;
            imageThreadPool.shutdown();
            imageThreadPool = null;
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
