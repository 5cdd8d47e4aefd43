package com.quamelia.evritix.simulators;

import com.quamelia.einstein.Console.Treads.CountdownObserver;
import com.quamelia.einstein.Console.Treads.model.CountdownState;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Fake implementations sending countdown states sent by a console, in a real one, to notify a start workout request.
 * To start the request the start method must be invoked and a callback will regularly be invoke to notify the remaining seconds
 */
class FakeConsoleCountdownManager {

    /**
     * Implementation of the observer that will be executing the callbacks
     */
    private final CountdownObserver countdownObserver;

    /**
     * Executor service used to schedule each second till the countdown is completed
     */
    private ScheduledExecutorService executorService;

    /**
     * indicate the current state received by the client
     */
    private CountdownState.Type currentState = CountdownState.Type.RESET;

    /**
     * Default countdown time when starting a request. The value can be changed with the configure methods
     */
    private static final int DEFAULT_COUNTDOWN_TIME_SECONDS = 3;

    /**
     * Internal value including the amount of seconds of the current countdown request.
     */
    private int countdownSeconds = DEFAULT_COUNTDOWN_TIME_SECONDS;

    /**
     * Constructor. This receives the callbacks that will be executed when states are received.
     *
     * @param countdownObserver Implementation of the client observer
     */
    public FakeConsoleCountdownManager(final CountdownObserver countdownObserver) {
        // May be null; reportState checks it before each callback, so the states still advance
        // without an observer.
        this.countdownObserver = countdownObserver;
    }

    /**
     * Start a new countdown for the workout. Does nothing if a countdown is already in progress.
     */
    public synchronized void start() {
        // Only RESET allows a start. Any other state means a countdown is already scheduled, so a
        // second call schedules nothing.
        if (currentState != CountdownState.Type.RESET) {
            return;
        }
        // A new executor is needed for each countdown because stop() shuts the previous one down
        // and clears the field, and a shut-down executor takes no new tasks.
        executorService = Executors.newSingleThreadScheduledExecutor();

        int delaySeconds = 0;
        CountdownState state = CountdownState.init(countdownSeconds);
        // Set before any report runs, so a start() made right after this one already sees a
        // non-RESET state and returns.
        currentState = state.getType();
        scheduleReport(state, 0);

        // Every state up to and including the completed one is scheduled here, so changing
        // countdownSeconds afterwards does not affect this countdown.
        while (!state.isCompleted()) {
            state = state.next();
            scheduleReport(state, delaySeconds++);
        }
    }

    /**
     * @param state        the state of the countdown
     * @param delaySeconds the number of seconds from this countdown start
     */
    private void scheduleReport(final CountdownState state, final int delaySeconds) {
        final ScheduledExecutorService executor = executorService;
        executor.schedule(() -> {
            synchronized (this) {
                if (executorService == executor) {
                    reportState(state);
                }
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    private void reportState(final CountdownState state) {
        if (countdownObserver != null) {
            countdownObserver.onCountdownState(state);
        }
        currentState = state.getType();
        if (state.isCompleted()) {
            // Returning to RESET on completion is what lets the next start() run.
            currentState = CountdownState.Type.RESET;
            stop();
        }
    }

    /**
     * Requests a reset of the current countdown process stopping any running
     */
    public synchronized boolean reset() {
        // Read before reportState below sets the state to RESET; the result tells whether a
        // countdown was active.
        final boolean running = currentState != CountdownState.Type.RESET;
        // Queued reports are cancelled first, so none of them is delivered after the RESET
        // notification.
        stop();
        reportState(CountdownState.RESET);
        return running;
    }

    synchronized private void stop() {
        if (executorService != null) {
            executorService.shutdownNow();
        }
        executorService = null;
    }

    /**
     * The next countdown operations will be configured with the default countdown time in seconds
     */
    public void configureWithDefaultCountdownTimeSeconds() {
        countdownSeconds = DEFAULT_COUNTDOWN_TIME_SECONDS;
    }

    /**
     * The next countdown operations will be configured without any initial countdown time in seconds
     */
    public void configureWithoutCountdown() {
        // countdownSeconds is only read by start(), so this takes effect from the next countdown.
        countdownSeconds = 0;
    }
}
