/*
 * Runs a short countdown on its own scheduled executor and reports each CountdownState to an
 * observer, one second apart. start builds the whole sequence up front from CountdownState.init
 * and next. reset cancels it and reports the RESET state, and completion shuts the executor down.
 * Each run owns one executor, and tasks from an older one are ignored.
 */
package com.quamelia.einstein.Console.Treads;

import com.quamelia.einstein.Console.Treads.model.CountdownState;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class CountdownManager {
    private static final int DEFAULT_COUNTDOWN_TIME_SECONDS = 3;

    private final CountdownObserver countdownObserver;
    private ScheduledExecutorService executorService;

    private CountdownState.Type currentState = CountdownState.Type.RESET;

    private int countdownSeconds = DEFAULT_COUNTDOWN_TIME_SECONDS;

    public CountdownManager(CountdownObserver countdownObserver) {
        this.countdownObserver = countdownObserver;
    }

    /**
     * Starts only from RESET, so after a countdown completes, reset() must be called before
     * another start.
     */
    public synchronized void start() {
        if (currentState != CountdownState.Type.RESET) {
            return;
        }

        executorService = Executors.newSingleThreadScheduledExecutor();

        CountdownState state = CountdownState.init(countdownSeconds);
        currentState = state.getType();

        // The initial state and the first next() state are both scheduled at zero seconds, and
        // each later state one second after the one before.
        int delay = 0;
        scheduleReport(state, 0);
        while (!state.isCompleted()) {
            state = state.next();
            scheduleReport(state, delay);
            delay++;
        }
    }

    private void scheduleReport(CountdownState state, int delay) {
        // The executor is captured so a task can check under the lock whether its run was stopped
        // or replaced since scheduling; if so it does nothing.
        ScheduledExecutorService executor = executorService;
        executor.schedule(() -> {
            synchronized (this) {
                if (executorService == executor) {
                    reportState(state);
                }
            }
        }, delay, TimeUnit.SECONDS);
    }

    private void reportState(CountdownState state) {
        if (countdownObserver != null) {
            countdownObserver.onCountdownState(state);
        }

        currentState = state.getType();

        if (state.isCompleted()) {
            // Here stop() is re-entered under the lock already held by the scheduled task or by
            // reset.
            stop();
        }
    }

    public synchronized boolean reset() {
        // True when a countdown was in progress, so the caller can tell a cancel from a no-op;
        // RESET is reported to the observer either way.
        boolean active = currentState != CountdownState.Type.RESET && currentState != CountdownState.Type.COMPLETE;

        stop();
        reportState(CountdownState.RESET);

        return active;
    }

    private synchronized void stop() {
        if (executorService != null) {
            executorService.shutdownNow();
        }

        executorService = null;
    }

    public void configureWithDefaultCountdownTimeSeconds() {
        // Takes effect on the next start, which reads countdownSeconds when it builds the
        // sequence.
        countdownSeconds = DEFAULT_COUNTDOWN_TIME_SECONDS;
    }

    public void configureWithoutCountdown() {
        countdownSeconds = 0;
    }
}
