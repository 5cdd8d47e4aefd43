/*
 * Runs a background polling thread that drives a five-state resistance machine. Every 100 ms it
 * compares the resistance last stored by updateResistance with the previous reading. autoAdjust,
 * called from other threads, asks the callback to move to a workout target plus the user's stored
 * offset, and arms a seek timer. A manual change seen while STATIC starts a user seek, which ends
 * once the reading holds still. The polling loop, autoAdjust and the timer callbacks share state
 * under the engine's monitor, and a finished seek passes through TARGET_REACHED, which folds any
 * user change into the offset before returning to STATIC.
 */
package com.quamelia.einstein.Console.FtmsConsole.Common;

import android.util.Log;

import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

public class ResistanceEngine extends Thread
{
    private static final String TAG = "ResistanceEngine";
    protected static final boolean DEBUG = true;

    protected static final int MIN_RESISTANCE = 1;
    protected static final int MAX_RESISTANCE = 25;
    /**
     * Millisecond values: how long INIT waits before assuming STATIC, a fixed seek allowance, a
     * per-unit seek allowance, and how long a reading must hold still to end a user seek.
     */
    protected static final int TIMEOUT_INIT_STATE = 3000;
    protected static final int TIMEOUT_ACCEL_DECEL = 5000;
    protected static final int TIMEOUT_MS_PER_RES_UNIT = 2000;
    protected static final long STATIC_RESISTANCE_DURATION = 2000;

    protected static void DEBUG_PRINT(final String message)
    {
        if (DEBUG)
        {
            Log.d(TAG, message);
        }
    }

    public enum ResistanceState
    {
        INIT,           // initially created
        AUTO_SEEKING,   // seeking resistance target
        USER_SEEKING,   // seeking user resistance adjustment
        TARGET_REACHED, // target reached (no timeout or user adjustment)
        STATIC          // static resistance state
    }

    public interface ResistanceChangeCallback
    {
        void onAutoResistanceChange(int resistance);
    }

    /**
     * Fires when the init countdown started in run ends; it rechecks the state under the engine's
     * monitor, so if autoAdjust has already left INIT the timer changes nothing.
     */
    protected class OnInitTimeoutEvent implements NlsOnTimeoutEvent
    {
        @Override
        public void execute()
        {
            DEBUG_PRINT("Init timer expired");
            synchronized (ResistanceEngine.this)
            {
                if (getEngineState() == ResistanceState.INIT)
                {
                    // Assume bike is in static resistance mode if timed out
                    setEngineState(ResistanceState.STATIC);
                }
            }
        }
    }

    /**
     * Ends a seek that ran out of time by forcing TARGET_REACHED; setEngineState keeps the seeking
     * state as previous, so the next poll still applies the matching offset rule.
     */
    protected class OnTargetTimeoutEvent implements NlsOnTimeoutEvent
    {
        @Override
        public void execute()
        {
            DEBUG_PRINT("Timeout reaching resistance target");
            setEngineState(ResistanceState.TARGET_REACHED);
        }
    }

    protected ResistanceState mPrevState;
    protected ResistanceState mCurrentState;
    protected NlsTimeoutEvent mInitTimeoutEvent;
    protected NlsTimeoutEvent mSeekTimeoutEvent;
    protected int mCurrentResistance;
    /**
     * Written by updateResistance from any thread and read by the polling loop in run.
     */
    protected int mUpdatedResistance;
    protected boolean mIsRunning;

    public ResistanceChangeCallback mResistanceChangeCallback;

    protected int mOriginalResistance;      // the resistance set by the program before any user adjustment
    protected int mUserResistanceOffset;    // the resistance offset set by the user

    protected int mResistanceTarget;        // the resistance target set by the current workout
    /**
     * Long.MAX_VALUE means no hold period is being timed.
     */
    protected long mResistanceStaticTime;
    /**
     * Interval resistance from the last autoAdjust call that got past the early returns; used to
     * rebuild the offset when an auto seek times out.
     */
    protected int defaultIntervalResistance;

    /**
     * Resetting here gives every field a value before the thread starts.
     */
    public ResistanceEngine()
    {
        reset();
    }

    public void reset()
    {
        mCurrentResistance = MIN_RESISTANCE;
        mOriginalResistance = MIN_RESISTANCE;
        mUserResistanceOffset = 0;
        mCurrentState = ResistanceState.INIT;
        mPrevState = mCurrentState;
        mResistanceStaticTime = Long.MAX_VALUE;
        mInitTimeoutEvent = new NlsTimeoutEvent(TIMEOUT_INIT_STATE,
                new OnInitTimeoutEvent(), "InitTimeoutEvent");
        mIsRunning = false;
        mResistanceTarget = 0;
        defaultIntervalResistance = 1;
    }

    @Override
    public void run()
    {
        DEBUG_PRINT("Running thread");
        // Resetting again gives each start a fresh INIT state and a new init timer.
        reset();
        mIsRunning = true;
        mInitTimeoutEvent.beginCountdown();

        while (mIsRunning)
        {
            execute(mUpdatedResistance);

            try
            {
                Thread.sleep(100);
            } catch (Exception e)
            {
                // An interrupted sleep is only logged; the loop keeps polling while mIsRunning
                // stays true.
                e.printStackTrace();
            }
        }
    }

    public boolean isRunning()
    {
        return mIsRunning;
    }

    public synchronized void updateResistance(int resistance)
    {
        mUpdatedResistance = resistance;
    }

    public synchronized void autoAdjust(int intervalResistance)
    {
        if (shouldSkipAutoAdjust() || !isRunning())
        {
            return;
        }

        // For example, interval 10 with offset 3 gives 13, while interval 24 with offset 3 gives
        // 27, which is later clamped to 25.
        int targetResistance = intervalResistance + mUserResistanceOffset;

        // program target == current resistance, then return (nothing to do)
        if (targetResistance == mCurrentResistance) {
            return;
        }

        // Without a callback nothing moves: the state is unchanged and only the interval
        // resistance is recorded below.
        if (mResistanceChangeCallback != null)
        {
            mResistanceTarget = targetResistance;
            setEngineState(ResistanceState.AUTO_SEEKING);

            // clamp resistance target to max resistance level
            if (mResistanceTarget > MAX_RESISTANCE)
            {
                DEBUG_PRINT("Clamping resistance target to " + MAX_RESISTANCE);
                mResistanceTarget = MAX_RESISTANCE;
            }
            // clamp resistance target to min resistance level
            else if (mResistanceTarget < MIN_RESISTANCE)
            {
                DEBUG_PRINT("Clamping resistance target to " + MIN_RESISTANCE);
                mResistanceTarget = MIN_RESISTANCE;
            }

            DEBUG_PRINT(String.format("Setting resistance target to %d (original target = %d," +
                            " offset = %d, current = %d)",
                    mResistanceTarget, intervalResistance, mUserResistanceOffset, mCurrentResistance));

            mResistanceChangeCallback.onAutoResistanceChange(mResistanceTarget);

            // A running USER_SEEKING timer would otherwise fire later and force TARGET_REACHED in
            // the middle of the auto seek.
            if (mSeekTimeoutEvent != null && mSeekTimeoutEvent.isRunning())
            {
                mSeekTimeoutEvent.disarm();
            }

            // The timeout uses the clamped target. For example, current 5
            // and target 12 give 7 * 2000 + 5000 = 19000 ms.
            startAutoSeekTimer(mResistanceTarget);
        }

        defaultIntervalResistance = intervalResistance;
    }

    /**
     * Requests are ignored while an auto seek or its one-poll wrap-up is pending; INIT,
     * USER_SEEKING and STATIC accept them.
     */
    private boolean shouldSkipAutoAdjust()
    {
        ResistanceState currentState = getEngineState();
        switch (currentState)
        {
            case AUTO_SEEKING:
            case TARGET_REACHED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes one poll's reading, acts on the current state, then stores the reading so the next
     * call compares against it.
     */
    protected synchronized void execute(int newResistance)
    {
        switch (mCurrentState)
        {
            case USER_SEEKING:
            {
                if (mCurrentResistance == newResistance)
                {
                    long now = System.currentTimeMillis();
                    // With no hold timed yet, now minus Long.MAX_VALUE is negative, so the first
                    // equal reading falls to the else-if and starts the hold. Equal readings then
                    // continue until more than 2000 ms have passed.
                    long staticDuration = now - mResistanceStaticTime;
                    if (staticDuration > STATIC_RESISTANCE_DURATION)
                    {
                        DEBUG_PRINT("static duration = " + staticDuration);
                        mSeekTimeoutEvent.disarm();
                        setEngineState(ResistanceState.TARGET_REACHED);
                    } else if (mResistanceStaticTime == Long.MAX_VALUE)
                    {
                        // Start static timer
                        DEBUG_PRINT("mCurrentResistance = " + mCurrentResistance +
                                ", newResistance = " + newResistance);
                        mResistanceStaticTime = System.currentTimeMillis();
                    }
                } else
                {
                    // Any change restarts the hold from the next equal reading.
                    mResistanceStaticTime = Long.MAX_VALUE;
                }
                break;
            }
            case AUTO_SEEKING:
            {
                // Only an exact match with the clamped target ends the seek early; otherwise the
                // seek timer decides.
                if (newResistance == mResistanceTarget)
                {
                    mSeekTimeoutEvent.disarm();
                    setEngineState(ResistanceState.TARGET_REACHED);
                }
                break;
            }
            case TARGET_REACHED:
            {
                mResistanceStaticTime = Long.MAX_VALUE;

                // update user resistance offset if this is a user seek
                if (mPrevState == ResistanceState.USER_SEEKING)
                {
                    // For example, original 8, offset 0 and a user who settles at 11 give offset
                    // 3.
                    mUserResistanceOffset = mUserResistanceOffset + (newResistance - mOriginalResistance);
                    DEBUG_PRINT("New resistance offset: " + mUserResistanceOffset + " Ordinal resistance: " + mOriginalResistance);
                }
                else if (mPrevState == ResistanceState.AUTO_SEEKING && newResistance != mResistanceTarget)
                {
                    // The auto seek timed out short of the target, so the offset is rebuilt from
                    // where the resistance stands. For example, reading 12 with interval 10 gives
                    // offset 2.
                    mUserResistanceOffset = mCurrentResistance - defaultIntervalResistance;
                    DEBUG_PRINT("New resistance offset: " + mUserResistanceOffset + " Current resistance: " +
                            mCurrentResistance + " Interval resistance: " + defaultIntervalResistance);
                }

                // TARGET_REACHED lasts a single poll.
                setEngineState(ResistanceState.STATIC);
                break;
            }
            case STATIC:
            {
                if (mCurrentResistance == newResistance)
                {
                    // While steady, each reading becomes the baseline that a later user seek
                    // measures its change from.
                    mOriginalResistance = newResistance;
                }
                else
                {
                    DEBUG_PRINT("mCurrentResistance = " + mCurrentResistance +
                            ", newResistance = " + newResistance);
                    setEngineState(ResistanceState.USER_SEEKING);
                    // 2000 * 25 gives 50000 ms, unless the reading holds still first.
                    startUserSeekTimer(TIMEOUT_MS_PER_RES_UNIT * MAX_RESISTANCE);
                }
                break;
            }
            default:
            {
                break;
            }
        }
        // Done in every state, INIT included.
        mCurrentResistance = newResistance;
    }

    protected synchronized void startAutoSeekTimer(int intervalResistance)
    {
        // The distance is absolute, so moving down 7 units gets the same time as moving up 7.
        int timeout = Math.abs(mCurrentResistance - intervalResistance) * TIMEOUT_MS_PER_RES_UNIT;
        timeout += TIMEOUT_ACCEL_DECEL;
        DEBUG_PRINT("Starting seek timer - timeout = " + timeout);
        // This replaces the previous timer reference without disarming it; autoAdjust disarms a
        // running one before calling here.
        mSeekTimeoutEvent = new NlsTimeoutEvent(timeout, new OnTargetTimeoutEvent(), "ResistanceSeekTimer");
        mSeekTimeoutEvent.beginCountdown();
    }

    protected synchronized void startUserSeekTimer(int timeout)
    {
        DEBUG_PRINT("Starting seek timer - timeout = " + timeout);
        mSeekTimeoutEvent = new NlsTimeoutEvent(timeout, new OnTargetTimeoutEvent(), "ResistanceSeekTimer");
        mSeekTimeoutEvent.beginCountdown();
    }

    protected synchronized void setEngineState(ResistanceState state)
    {
        DEBUG_PRINT("Setting state to " + state);
        // TARGET_REACHED reads mPrevState to choose its offset rule, so every transition must pass
        // through here.
        mPrevState = mCurrentState;
        mCurrentState = state;
    }

    public synchronized ResistanceState getEngineState()
    {
        return mCurrentState;
    }

    public void setResistanceChangeCallback(ResistanceChangeCallback callback)
    {
        mResistanceChangeCallback = callback;
    }

}
