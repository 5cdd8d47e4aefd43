/*
 * Extends the base workout record with bike summaries: sprint burn rates, peak and average cadence
 * and power, total distance and average speed. The copy constructor copies the base record and
 * these eight fields. getProgramId turns the inherited int programId into a CBikesProgramId, and
 * toString prints the base text followed by the flags, the program name and the summaries.
 */
package com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes;

import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

public class C6WorkoutData extends WorkoutData {
    public double sprintAvgBurnRate;
    public double sprintMaxBurnRate;
    public double maxCadence;
    public double avgCadence;
    public double maxPower;
    public double avgPower;
    public double totalDistance;
    public double avgSpeed;

    /**
     * Copies the base record through super, then copies the sprint burn rate, cadence, power,
     * distance and speed fields.
     */
    public C6WorkoutData(C6WorkoutData workoutRecord) {
        super(workoutRecord);
        sprintAvgBurnRate = workoutRecord.sprintAvgBurnRate;
        sprintMaxBurnRate = workoutRecord.sprintMaxBurnRate;
        maxCadence = workoutRecord.maxCadence;
        avgCadence = workoutRecord.avgCadence;
        maxPower = workoutRecord.maxPower;
        avgPower = workoutRecord.avgPower;
        totalDistance = workoutRecord.totalDistance;
        avgSpeed = workoutRecord.avgSpeed;
    }

    /**
     * The two sprint fields are not assigned here but, as Java doubles, start at 0.0, so every
     * summary begins at zero.
     */
    public C6WorkoutData() {
        this.maxCadence = 0;
        this.avgCadence = 0;
        this.maxPower = 0;
        this.avgPower = 0;
        this.totalDistance = 0;
        this.avgSpeed = 0;
    }

    @Override
    public Object getProgramId() {
        return CBikesProgramId.fromInt(this.programId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("flags: ");
        // Flag names are appended back to back with no separator, and a line separator then ends
        // the flags line.
        for (NlsFlags f : flags) {
            builder.append(f.name());
        }
        // getProgramId is cast back to CBikesProgramId to get its name, and each summary prints
        // with %f, six decimals, so 85.5 becomes 85.500000.
        builder.append(System.lineSeparator())
                .append(String.format("programId: " + ((CBikesProgramId) getProgramId()).name() + "\n"))
                .append(String.format("max rpm: %f\n", maxCadence))
                .append(String.format("avg rpm: %f\n", avgCadence))
                .append(String.format("max power: %f\n", maxPower))
                .append(String.format("avg power: %f\n", avgPower))
                .append(String.format("total distance: %f\n", totalDistance))
                .append(String.format("avg Speed : %f\n", avgSpeed));
        return builder.toString();
    }
}
