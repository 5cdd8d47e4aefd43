/*
 * Holds the figures of one workout and writes them as a readable block (toString), a spreadsheet
 * row with a matching header, and name=value pairs for the asset manager. Flags are kept twice, as
 * the NlsFlags list that addFlag fills and as the raw int mFlagsAsInt. Nothing here keeps the two
 * in step, so whoever fills one must fill the other.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.Util.CsvAble;

import org.joda.time.DateTime;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Summary of one finished workout, as a console reports it; each console type adds its own
 * figures.
 */
public class WorkoutData implements Serializable, CsvAble
{
    /**
     * A CopyOnWriteArrayList, so readers can iterate while another thread adds flags; addFlag
     * keeps its entries unique.
     */
    public List<NlsFlags> flags;
    /**
     * The flag word as received, bit i set for each flag.
     */
    public int            mFlagsAsInt;
    public int            programId;
    public DateTime       dateTime;
    public int            elapsedTimeInSeconds;       // active time
    public int            elapsedTotalTimeInSeconds;  // time including pauses
    public double         calories;
    public double         maxBurnRate;
    public double         avgBurnRate;
    public double         avgHeartRate;
    public double         avgHeartRateMeasurementTime;
    public double         maxHeartRate;
    public int            intervalsCompleted;
    /**
     * UTC start and end of the workout, as Util.getCurrentTimeUtc formats them.
     */
    public String         startTime;
    public String         endTime;

    public WorkoutData()
    {
        flags = new CopyOnWriteArrayList<>();
    }

    public WorkoutData(WorkoutData other)
    {
        // A new list, so flags added to the copy stay out of the source; dateTime and the strings
        // are shared, but Joda DateTime and String are both immutable.
        flags = new CopyOnWriteArrayList<>(other.flags);
        mFlagsAsInt = other.mFlagsAsInt;
        programId = other.programId;
        dateTime = other.dateTime;
        elapsedTimeInSeconds = other.elapsedTimeInSeconds;
        elapsedTotalTimeInSeconds = other.elapsedTotalTimeInSeconds;
        calories = other.calories;
        maxBurnRate = other.maxBurnRate;
        avgBurnRate = other.avgBurnRate;
        avgHeartRate = other.avgHeartRate;
        avgHeartRateMeasurementTime = other.avgHeartRateMeasurementTime;
        maxHeartRate = other.maxHeartRate;
        intervalsCompleted = other.intervalsCompleted;
        startTime = other.startTime;
        endTime = other.endTime;
    }

    public void setProgramId(ProgramConfig<?> programConfig)
    {
        // Stores the config's numeric id; getProgramId later hands it back boxed as an Integer.
        programId = programConfig.mProgramId;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Adds a flag once; a null flag (an unknown bit) is skipped.
     */
    public void addFlag(NlsFlags flag)
    {
        // Checking before adding keeps one entry per flag: adding the same flag twice leaves a
        // list holding it once.
        if (flag != null && !flags.contains(flag))
        {
            flags.add(flag);
        }
    }

    /**
     * The program the workout ran; subclasses return their product's program id enum.
     */
    public Object getProgramId()
    {
        return programId;
    }

    @Override
    public String toString()
    {
        // Leaves out programId, the flags, heart rate measurement time and the start and end
        // strings; %f prints six decimals, so 250.5 calories shows as 250.500000.
        return "**** Workout Data ****\n"
                + String.format("date time: %s\n", dateTime)
                + String.format("elapsed time in seconds: %d\n", elapsedTimeInSeconds)
                + String.format("elapsed total time in seconds: %d\n", elapsedTotalTimeInSeconds)
                + String.format("calories: %f\n", calories)
                + String.format("max burn rate: %f\n", maxBurnRate)
                + String.format("avg burn rate: %f\n", avgBurnRate)
                + String.format("avg heart rate: %f\n", avgHeartRate)
                + String.format("max heart rate: %f\n", maxHeartRate)
                + String.format("intervals completed: %d\n", intervalsCompleted);
    }

    @Override
    public String getXlsxHeader()
    {
        // Nine column names in the same order as getCsvData's nine values, and a column added to
        // one must go into the other at the same place. Both strings end with a comma.
        return "programId, elapsedTimeInSeconds, elapsedTotalTimeInSeconds, calories, maxBurnRate, avgBurnRate, avgHeartRate, maxHeartRate, intervalsCompleted,";
    }

    @Override
    public String getCsvData()
    {
        // Example: programId 3, 600 s active, 660 s total, 250.5 calories and the rest 0 give
        // 3,600,660,250.500000,0.000000,0.000000,0.000000,0.000000,0,
        return String.format("%d,%d,%d,%f,%f,%f,%f,%f,%d,", programId, elapsedTimeInSeconds,
                elapsedTotalTimeInSeconds, calories, maxBurnRate, avgBurnRate, avgHeartRate,
                maxHeartRate, intervalsCompleted);
    }

    @Override
    public String getAssetManagerHeader()
    {
        // getClass gives the runtime type, so an object of a subclass is tagged with the
        // subclass's simple name, not WorkoutData.
        return "WorkoutData=" + getClass().getSimpleName() + ",";
    }

    @Override
    public String getAssetManagerData()
    {
        return String.format("programId=%d,", programId)
                + String.format("elapsedTimeInSeconds=%d,", elapsedTimeInSeconds)
                + String.format("elapsedTotalTimeInSeconds=%d,", elapsedTotalTimeInSeconds)
                + String.format("calories=%f,", calories)
                + String.format("maxBurnRate=%f,", maxBurnRate)
                + String.format("avgBurnRate=%f,", avgBurnRate)
                + String.format("avgHeartRate=%f,", avgHeartRate)
                + String.format("maxHeartRate=%f,", maxHeartRate)
                + String.format("intervalsCompleted=%d,", intervalsCompleted);
    }
}
