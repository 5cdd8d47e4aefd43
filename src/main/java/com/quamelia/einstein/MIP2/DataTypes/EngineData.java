/*
 * Holds one snapshot of engine progress: active flags, elapsed time, time left in the current
 * interval state, that state, completed intervals, the sub interval index and heart rate. The copy
 * constructor gives each copy its own CopyOnWriteArrayList of flags, so the copy and its source
 * never share a flag list. clear() resets every value in place and puts the state back to warmup.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EngineData implements Serializable
{
    public List<NlsFlags>    flagsArray;
    public int               elapsedTime;
    public int               intervalStateTimeRemaining;
    public NlsIntervalState  intervalState; // see enum NlsIntervalState for description
    public int               intervalsCompleted;
    public int               subIntervalIndex;
    public double            heartRate;

    protected EngineData()
    {
        // The flag list is copy-on-write, so one thread can iterate it while another adds or
        // removes flags without a ConcurrentModificationException.
        flagsArray = new CopyOnWriteArrayList<>();
    }

    protected EngineData(EngineData other)
    {
        //copy flags array to avoid concurrency exceptions
        if (other.flagsArray == null)
        {
            flagsArray = new CopyOnWriteArrayList<>();

        }
        else
        {
            flagsArray = new CopyOnWriteArrayList<NlsFlags>(other.flagsArray);
        }
        elapsedTime = other.elapsedTime;
        intervalStateTimeRemaining = other.intervalStateTimeRemaining;
        intervalState = other.intervalState;
        intervalsCompleted = other.intervalsCompleted;
        subIntervalIndex = other.subIntervalIndex;
        heartRate = other.heartRate;
    }

    protected void clear()
    {
        flagsArray.clear();
        elapsedTime = 0;
        intervalStateTimeRemaining = 0;
        // Warmup is the reset state, not a null state, so code that switches on intervalState
        // after clear() always sees a value.
        intervalState = NlsIntervalState.NLS_INTERVAL_STATE_WARMUP;
        intervalsCompleted = 0;
        subIntervalIndex = 0;
        heartRate = 0.0;
    }

    /**
     * The active time in seconds is stored in elapsedTime; no separate active-time field exists
     * here.
     */
    public void setActiveTimeSeconds(int s)
    {
        elapsedTime = s;
    }
}
