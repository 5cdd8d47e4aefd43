/*
 * Holds a workout summary with arm-power, sprint, rpm and power metrics on top of WorkoutData. The
 * copy constructor copies the base fields through WorkoutData and then this class's own fields.
 * The class also supplies a program id mapped to MTProgramId, a header tag for asset files and a
 * readable dump for logs. Nothing here parses or writes bytes, so the fields are filled by
 * whatever creates the object.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MTotalWorkoutData extends WorkoutData {
    public double avgResistanceLevel;
    public double avgArmPower;
    public double maxArmPower;
    public double sprintAvgArmPower;
    public double sprintMaxArmPower;
    public double sprintAvgBurnRate;
    public double sprintMaxBurnRate;
    public int intervalsCompleted;
    public double maxRpm;
    public double avgRpm;
    public double maxPower;
    public double avgPower;

    @Override
    public Object getProgramId() {
        // Maps the integer program id to its MTProgramId constant; toString casts the result back
        // to that type.
        return MTProgramId.fromInt(programId);
    }

    /**
     * Leaves every field of this class at zero.
     */
    public MTotalWorkoutData() {}

    public MTotalWorkoutData(MTotalWorkoutData copyFrom)
    {
        // The base constructor copies the shared workout fields, and the lines below copy only
        // this class's fields.
        super(copyFrom);

        avgResistanceLevel      = copyFrom.avgResistanceLevel;
        avgArmPower          = copyFrom.avgArmPower;
        maxArmPower          = copyFrom.maxArmPower;
        sprintAvgArmPower    = copyFrom.sprintAvgArmPower;
        sprintMaxArmPower    = copyFrom.sprintMaxArmPower;
        sprintAvgBurnRate       = copyFrom.sprintAvgBurnRate;
        sprintMaxBurnRate       = copyFrom.sprintMaxBurnRate;
        intervalsCompleted      = copyFrom.intervalsCompleted;
        maxRpm                  = copyFrom.maxRpm;
        avgRpm                  = copyFrom.avgRpm;
        maxPower                = copyFrom.maxPower;
        avgPower                = copyFrom.avgPower;
    }

    @Override
    public String getAssetManagerHeader() {
        // Uses the runtime class name, so a subclass gets its own tag, e.g.
        // "WorkoutData=MTotalWorkoutData," for this class.
        return "WorkoutData=" + getClass().getSimpleName() + ",";
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The header names the record "M10" to set it apart from the other workout dumps.
        builder.append("**** M10 Workout Record ****").append("\n");
        builder.append("flags: ");

        for (NlsFlags flag : this.flags)
        {
            // Flag names are joined with no separator between them.
            builder.append(flag.name());
        }

        builder.append(System.lineSeparator());
        builder.append(String.format("programId: " + ((MTProgramId) getProgramId()).name() + "\n"));

        // A null date prints as "DateTime: invalid!" instead of failing on the formatter.
        if(dateTime == null)
        {
            builder.append("DateTime: invalid! \n");
        }
        else
        {
            // Formats as month-day-year with 24-hour time, e.g. 03-07-2021 14:05:09.
            String str = "MM-dd-yyyy HH:mm:ss";
            DateTimeFormatter fmt = DateTimeFormat.forPattern(str);
            builder.append(fmt.print(dateTime) + "\n");
        }

        builder.append(String.format("elapsed time in seconds: %d\n", elapsedTimeInSeconds));
        builder.append(String.format("elapsed total time in seconds: %d\n", elapsedTotalTimeInSeconds));
        builder.append(String.format("calories: %f\n", calories));
        builder.append(String.format("max burn rate: %f\n", maxBurnRate));
        builder.append(String.format("avg burn rate: %f\n", avgBurnRate));
        builder.append(String.format("sprint avg burn rate: %f\n", sprintAvgBurnRate));
        builder.append(String.format("sprint max burn rate: %f\n", sprintMaxBurnRate));
        builder.append(String.format("intervals completed: %d\n", intervalsCompleted));
        builder.append(String.format("avg heart rate: %f\n", avgHeartRate));
        builder.append(String.format("avg heart rate measurement time: %f\n", avgHeartRateMeasurementTime));
        builder.append(String.format("max heart rate: %f\n", maxHeartRate));
        builder.append(String.format("max rpm: %f\n", maxRpm));
        builder.append(String.format("avg rpm: %f\n", avgRpm));
        builder.append(String.format("max power: %f\n", maxPower));
        builder.append(String.format("avg power: %f\n", avgPower));
        builder.append(String.format("avg resistance: %f\n", avgResistanceLevel));
        // The four arm-power lines come last and print sprint max before sprint avg.
        builder.append(String.format("avg armPower: %f\n", avgArmPower));
        builder.append(String.format("max armPower: %f\n", maxArmPower));
        builder.append(String.format("sprint max armPower: %f\n", sprintMaxArmPower));
        builder.append(String.format("sprint avg armPower: %f\n", sprintAvgArmPower));

        return builder.toString();
    }
}
