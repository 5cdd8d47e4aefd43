/*
 * Extends the base workout record with FTMS summary statistics (resistance, incline, cadence,
 * power, distance, speed, sprint burn rate) and renders them as a readable dump, a CSV header and
 * row, and a key=value line. Each renderer starts from the superclass output and appends this
 * class's fields in a fixed order. getXlsxHeader and getCsvData must list columns in the same
 * order so that header and row line up. getProgramId returns the raw id here and is overridden by
 * subclasses to decode it; toString calls it inside a try so a failed decode falls back to the raw
 * value.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

public class FtmsWorkoutData extends WorkoutData {
    public double avgResistanceLevel;
    public double maxCadence;
    public double avgCadence;

    public double maxPower;
    public double avgPower;

    public double totalDistance;
    public double avgSpeed;

    public double sprintAvgBurnRate;
    public double sprintMaxBurnRate;

    public double maxSpeed;
    public double avgIncline;

    public FtmsWorkoutData() {}

    /**
     * Copies the base fields through super, then each FTMS field one by one; a new field must be
     * added here too, or copies such as MaxSEWorkoutData silently lose it.
     */
    public FtmsWorkoutData(FtmsWorkoutData other) {
        super(other);
        avgResistanceLevel = other.avgResistanceLevel;
        maxCadence = other.maxCadence;
        avgCadence = other.avgCadence;
        maxPower = other.maxPower;
        avgPower = other.avgPower;
        totalDistance = other.totalDistance;
        avgSpeed = other.avgSpeed;
        sprintAvgBurnRate = other.sprintAvgBurnRate;
        sprintMaxBurnRate = other.sprintMaxBurnRate;
        maxSpeed = other.maxSpeed;
        avgIncline = other.avgIncline;
    }

    /**
     * Returns programId unchanged; subclasses override this to turn the stored number into a
     * program constant.
     */
    public Object getProgramId() {
        return programId;
    }

    public String toString() {

        StringBuilder out = new StringBuilder();
        out.append(super.toString());

        out.append("flags: ");
        // If name() throws for an entry, for example a null element, the raw mFlagsAsInt value is
        // written on a new line in place of that name.
        for (NlsFlags f : flags) {
            try {
                out.append(f.name());
            } catch (Exception e) {
                out.append(System.lineSeparator());
                out.append(String.format("Unused flag in byte array: "+mFlagsAsInt));
            }
        }
        out.append(System.lineSeparator());

        // programId
        try {
            // A subclass's decoding of programId may throw for an unknown id; the catch then
            // prints the raw stored value instead.
            out.append(String.format("programId: "+getProgramId()+"\n"));
        } catch (Exception e) {
            out.append(String.format("Unused program ID: "+programId+"\n"));
        }

        out.append(String.format("avg resistance: %f\n", avgResistanceLevel));
        out.append(String.format("avg incline: %f\n", avgIncline));

        out.append(String.format("max rpm: %f\n", maxCadence));
        out.append(String.format("avg rpm: %f\n", avgCadence));

        out.append(String.format("max power: %f\n", maxPower));
        out.append(String.format("avg power: %f\n", avgPower));

        out.append(String.format("total distance: %f\n", totalDistance));
        out.append(String.format("avg Speed : %f\n", avgSpeed));

        out.append(String.format("Sprint Max BurnRate: %f\n", sprintMaxBurnRate));
        out.append(String.format("Sprint avg burnrate: %f\n", sprintAvgBurnRate));

        out.append(String.format("Max speed: %f\n", maxSpeed));

        return out.toString();
    }

    @Override
    public String getXlsxHeader() {
        // Column names must stay in the same order as the values appended in getCsvData;
        // avgInclineLevel is the column for avgIncline.
        return super.getXlsxHeader() + " avgResistanceLevel, avgInclineLevel, maxCadence, avgCadence, maxPower, avgPower, totalDistance, avgSpeed, sprintAvgBurnRate, sprintMaxBurnRate, maxSpeed,";
    }

    @Override
    public String getCsvData() {

        // Every value uses %f, so it has six decimal places in the default locale, and each ends
        // with a comma to match the header's trailing comma.
        String out = super.getCsvData();

        out = out + String.format("%f,", avgResistanceLevel);
        out = out + String.format("%f,", avgIncline);

        out = out + String.format("%f,", maxCadence);
        out = out + String.format("%f,", avgCadence);

        out = out + String.format("%f,", maxPower);
        out = out + String.format("%f,", avgPower);

        out = out + String.format("%f,", totalDistance);
        out = out + String.format("%f,", avgSpeed);

        out = out + String.format("%f,", sprintAvgBurnRate);
        out = out + String.format("%f,", sprintMaxBurnRate);

        out = out + String.format("%f,", maxSpeed);

        return out;
    }

    /**
     * Uses the runtime class name, so a MaxSEWorkoutData instance yields
     * "WorkoutData=MaxSEWorkoutData,".
     */
    public String getAssetManagerHeader() {
        return "WorkoutData=" + getClass().getSimpleName() + ",";
    }

    @Override
    public String getAssetManagerData() {
        // Appends comma-terminated key=value pairs after the superclass pairs, using the same key
        // names as the CSV header.
        String out = super.getAssetManagerData();

        out = out + String.format("avgResistanceLevel=%f,", avgResistanceLevel);
        out = out + String.format("avgInclineLevel=%f,", avgIncline);

        out = out + String.format("maxCadence=%f,", maxCadence);
        out = out + String.format("avgCadence=%f,", avgCadence);

        out = out + String.format("maxPower=%f,", maxPower);
        out = out + String.format("avgPower=%f,", avgPower);

        out = out + String.format("totalDistance=%f,", totalDistance);
        out = out + String.format("avgSpeed=%f,", avgSpeed);

        out = out + String.format("sprintAvgBurnRate=%f,", sprintAvgBurnRate);
        out = out + String.format("sprintMaxBurnRate=%f,", sprintMaxBurnRate);

        out = out + String.format("maxSpeed=%f,", maxSpeed);

        return out;
    }
}
