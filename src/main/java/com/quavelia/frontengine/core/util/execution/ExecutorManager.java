/*
 * Runs tasks on one shared pool of five threads that is created on the first call, and silently
 * drops any exception thrown while handing a task over.
 */
package com.quavelia.frontengine.core.util.execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {

    public static ExecutorService executor;

    public static synchronized void execute(Runnable command) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(5);
        }

        try {
            executor.execute(command);
        } catch (Exception ignore) {
        }
    }
}
