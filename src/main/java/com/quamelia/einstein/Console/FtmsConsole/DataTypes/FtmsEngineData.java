/*
 * Holds engine-side workout values on top of EngineData, adding averages and the remaining
 * interval distance. It supports copying, a multi-line text dump and value equality, where
 * equality compares the packed flag set and a chosen subset of fields.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

public final class FtmsEngineData extends EngineData implements Serializable
{
    public double intervalAvgBurnRate;
    public double totalAvgCadence;
    public double totalAvgPower;
    public double totalAvgSpeed;
    public double intervalStateDistanceRemaining;

    public FtmsEngineData()
    {
        super();
    }

    /**
     * Besides the EngineData copy, only intervalStateDistanceRemaining is copied;
     * intervalAvgBurnRate and the three total averages start at 0.0 in the new object.
     */
    public FtmsEngineData(FtmsEngineData engineData)
    {
        super(engineData);
        this.intervalStateDistanceRemaining = engineData.intervalStateDistanceRemaining;
    }

    /**
     * Delegates entirely to EngineData.clear, so the five fields declared here keep their values.
     */
    @Override
    public void clear()
    {
        super.clear();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("**** Engine Data ****\n"+
        "flags: ");

        // Flag names are appended with no separator between them.
        for(NlsFlags flag : this.flagsArray)
            sb.append(flag.name());

        sb.append(System.lineSeparator());

        sb.append(String.format("elapsed time: %d\n", this.elapsedTime));
        sb.append(String.format("interval time remaining: %d\n", this.intervalStateTimeRemaining));
        sb.append(String.format("interval distance remaining: %.2f\n", this.intervalStateDistanceRemaining));
        // A null intervalState is printed as the word null rather than calling name() on it.
        if(this.intervalState != null)
            sb.append(String.format("interval state: " + this.intervalState.name() + "\n"));
        else
            sb.append(String.format("interval state: null\n"));
        sb.append(String.format("  intervals completed: %d\n", this.intervalsCompleted));
        sb.append(String.format("   sub interval index: %d\n", this.subIntervalIndex));
        sb.append(String.format("            heartrate: %f\n", this.heartRate));
        sb.append(String.format("interval avg burnRate: %f\n", this.intervalAvgBurnRate));
        sb.append(String.format(" interval avg cadence: %f\n", this.totalAvgCadence));
        sb.append(String.format("   interval avg power: %f\n", this.totalAvgPower));
        sb.append(String.format("   interval avg speed: %f\n", this.totalAvgSpeed));

        return sb.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        //Check for self-comparison
        if(obj == this)
            return true;

        //Check for null & type
        if(!(obj instanceof FtmsEngineData))
            return false;

        FtmsEngineData that = (FtmsEngineData)obj;
        // Flag lists are compared through BytesUtil.flagsArrayToUint32, so two objects match on
        // flags when their packed values are equal.
        if(BytesUtil.flagsArrayToUint32(that.flagsArray) != BytesUtil.flagsArrayToUint32(this.flagsArray))
            return false;

        // intervalState is compared by reference, and the doubles use !=, so a NaN in any compared
        // double makes two distinct objects unequal. intervalAvgBurnRate,
        // intervalStateDistanceRemaining and intervalStateTimeRemaining take no part in the
        // comparison.
        if( that.elapsedTime != this.elapsedTime ||
            that.intervalState != this.intervalState ||
            that.intervalsCompleted != this.intervalsCompleted ||
            that.subIntervalIndex != this.subIntervalIndex ||
            that.heartRate != this.heartRate ||
            that.totalAvgCadence != this.totalAvgCadence ||
            that.totalAvgPower != this.totalAvgPower ||
            that.totalAvgSpeed != this.totalAvgSpeed)
        {
            return false;
        }

        return true;
    }
}
