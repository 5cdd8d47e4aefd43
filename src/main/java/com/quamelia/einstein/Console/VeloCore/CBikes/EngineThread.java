/*
 * Runs one Runnable at a fixed rate, in milliseconds, on its own single scheduler thread until it
 * is disposed. Disposal is one-way: a disposed instance never starts again, so callers create a
 * new one instead. IDLE is built already disposed and serves as a non-null placeholder that
 * reports isDisposed true.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EngineThread {
    public static final EngineThread IDLE = idle();

    private final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    private final long period;
    private final Runnable action;

    private boolean disposed = false;

    public EngineThread(long period, Runnable action) {
        this.action = action;
        this.period = period;
    }

    public synchronized void start() {
        if(!disposed) {
            executorService.scheduleAtFixedRate(action, 0, period, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized boolean isActive() {
        return !disposed;
    }

    public synchronized boolean isDisposed() {
        return disposed;
    }

    public synchronized void dispose() {
        if (!disposed) {
            executorService.shutdown();
        }

        // Set even when already disposed, so repeated calls are harmless and only the first one
        // shuts the executor down.
        disposed = true;
    }

    private static EngineThread idle() {
        EngineThread idleThread = new EngineThread(0, () -> {});
        idleThread.dispose();
        return idleThread;
    }
}
