package com.quamelia.einstein.Comm.UCB;

import java.util.concurrent.CountDownLatch;

/**
 * One-shot timer: runs onTimeout on a new thread once the timeout elapses, unless released first.
 */
public class SimpleTimeoutEvent implements UcbTimeoutEvent {

    private enum State {IDLE, WAITING}

    private static final long LOOP_WAIT_MILLIS = 50;

    private final long timeout;
    private final Runnable onTimeout;

    private final Object lock = new Object();

    private State state = State.IDLE;
    private CountDownLatch activeTimerLatch;


    public SimpleTimeoutEvent(long timeout, Runnable onTimeout) {
        this.timeout = timeout;
        this.onTimeout = onTimeout;
    }


    @Override
    public void restart() {
        // Waits for any previous timer thread to finish, so at most one stays alive.
        release(true);
        trigger();
    }

    @Override
    synchronized public void trigger() {
        // Check if we are already waiting on an active timer
        if (this.state == State.WAITING) {
            // Triggering while a timer runs does not extend it.
            return;
        }

        this.state = State.WAITING;
        this.activeTimerLatch = new CountDownLatch(1);
        startTimerThread();
    }

    private void startTimerThread() {
        new Thread(() -> {
            final boolean eventTriggered;
            synchronized (lock) {
                // Timer for client to update, can cancel if event is released before time runs out
                long time = System.currentTimeMillis() + this.timeout;
                // Wait until timeout expires, or state is set back to IDLE
                while (this.state != State.IDLE && time > System.currentTimeMillis()) {
                    try {
                        lock.wait(LOOP_WAIT_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                // An interrupt while still WAITING also counts as a timeout.
                eventTriggered = this.state != State.IDLE;
                // Counted down before the callback runs, so a callback that calls restart() does
                // not wait on its own latch.
                this.activeTimerLatch.countDown();
                this.state = State.IDLE;
            }

            if (eventTriggered) {
                try {
                    // Runs outside the lock; any Throwable is printed and the thread ends.
                    this.onTimeout.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Locks this as well as lock, so it cannot interleave with trigger.
     */
    synchronized private void release(boolean wait) {
        // Stop the waiting timer thread
        synchronized (lock) {
            this.state = State.IDLE;
            lock.notify();
        }

        // This is hacky but it prevents multiple timeout threads from existing when restart() is called.
        if (this.activeTimerLatch != null && wait) {
            try {
                this.activeTimerLatch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activeTimerLatch = null;
        }
    }


    @Override
    public void release() {
        release(false);
    }
}
