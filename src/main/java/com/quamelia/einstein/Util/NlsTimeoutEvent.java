/*
 * One-shot timeout. beginCountdown starts a named thread that waits up to mTimeout on a shared
 * lock, and if disarm has not been called by then, it posts the callback to the main thread.
 * disarm sets a flag and notifies the lock to end the wait early. resetTimer restarts the timer
 * that the waiting loop measures against.
 */
package com.quamelia.einstein.Util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class NlsTimeoutEvent {
    private static String TAG = "NlsFailureEvent";
    int mTimeout;
    Util.Timer mTimer;
    boolean mEventOccurred;
    boolean mIsRunning;
    NlsOnTimeoutEvent mNlsOnTimeoutEvent;
    String mName;
    Object lock = new Object();

    public NlsTimeoutEvent(int timeout, NlsOnTimeoutEvent event, String name) {
        mTimeout = timeout;
        mEventOccurred = false;
        mNlsOnTimeoutEvent = event;
        mName = name;
        mIsRunning = false;

    }

    public synchronized void resetTimer() {
        synchronized(lock) {
            if (mTimer != null) {
                mTimer.start();
            }
        }
    }

    private void waitForResponse(long timeout)
    {
        synchronized(lock) {
            mTimer = new Util.Timer();
            try
            {
                mTimer.start();
                while(mTimer.getElapsedTime() < timeout &&
                        !mEventOccurred) {
                    // The loop rechecks the elapsed time and the flag after every wakeup. Math.max
                    // keeps the wait at least 1 ms, because wait(0) would block until notified.
                    lock.wait(Math.max(1, timeout - mTimer.getElapsedTime()));
                }
            }
            catch (Exception ex)
            {
                // An interrupt ends the wait early, and the callback still fires unless the event
                // was disarmed.
                Log.d(TAG, ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    public void beginCountdown() {
        mIsRunning = true;
        new Thread(() -> {
            waitForResponse(mTimeout);

            synchronized (lock) {
                if (!mEventOccurred) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                                mIsRunning = false;
                                mNlsOnTimeoutEvent.execute();
                            }
                    );
                }
            }
        }, mName).start();
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void disarm() {
        synchronized(lock) {
            // The flag is never cleared, so after disarm a later beginCountdown returns from its
            // wait at once and never fires.
            mEventOccurred = true;
            mIsRunning = false;
            lock.notify();
        }
    }
}
