/*
 * Extends the shared end-of-workout summary with bike-specific averages, maxima, total distance
 * and sprint burn rates. It renders them in three text forms: a debug dump, spreadsheet header and
 * CSV row, and comma-terminated key=value pairs. Each form first takes the superclass text and
 * then appends the nine added values in the same order. The stored program id number is resolved
 * through CBikesProgramId.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes;

import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

public class C9C10WorkoutData extends WorkoutData {
    public double avgResistanceLevel;
    public double maxCadence;
    public double avgCadence;
    public double maxPower;
    public double avgPower;
    public double totalDistance;
    public double avgSpeed;
    public double sprintAvgBurnRate;
    public double sprintMaxBurnRate;

    /**
     * Leaves every added value at 0.0.
     */
    public C9C10WorkoutData() {

    }

    /**
     * Copies the inherited state through the superclass copy constructor, then the nine added
     * values.
     */
    public C9C10WorkoutData(C9C10WorkoutData workoutData) {
        super(workoutData);
        this.avgResistanceLevel = workoutData.avgResistanceLevel;
        this.maxCadence = workoutData.maxCadence;
        this.avgCadence = workoutData.avgCadence;
        this.maxPower = workoutData.maxPower;
        this.avgPower = workoutData.avgPower;
        this.totalDistance = workoutData.totalDistance;
        this.avgSpeed = workoutData.avgSpeed;
        this.sprintAvgBurnRate = workoutData.sprintAvgBurnRate;
        this.sprintMaxBurnRate = workoutData.sprintMaxBurnRate;
    }

    /**
     * The return type is Object, so callers such as toString must cast the result back to
     * CBikesProgramId.
     */
    public Object getProgramId() {
        return CBikesProgramId.fromInt(this.programId);
    }


    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append("flags: ");
        // Reads the inherited flags list. Flag names are joined with no separator.
        for (NlsFlags flag : this.flags) {
            stringBuilder.append(flag.name());
        }

        stringBuilder.append(System.lineSeparator());
        // Calls name() on whatever fromInt returned for the stored id.
        stringBuilder.append(String.format("programId: " + ((CBikesProgramId) this.getProgramId()).name() + "\n"));
        stringBuilder.append(String.format("avg resistance: %f\n", this.avgResistanceLevel));
        stringBuilder.append(String.format("max rpm: %f\n", this.maxCadence));
        stringBuilder.append(String.format("avg rpm: %f\n", this.avgCadence));
        stringBuilder.append(String.format("max power: %f\n", this.maxPower));
        stringBuilder.append(String.format("avg power: %f\n", this.avgPower));
        stringBuilder.append(String.format("total distance: %f\n", this.totalDistance));
        stringBuilder.append(String.format("avg Speed : %f\n", this.avgSpeed));
        stringBuilder.append(String.format("Sprint Max BurnRate: %f\n", this.sprintMaxBurnRate));
        stringBuilder.append(String.format("Sprint avg burnrate: %f\n", this.sprintAvgBurnRate));
        return stringBuilder.toString();
    }

    @Override
    public String getXlsxHeader() {
        // Starts with a space and ends with a comma, so it can follow the superclass header. The
        // nine names line up one-to-one with the values getCsvData appends. No line separator is
        // added here.
        return super.getXlsxHeader() + " avgResistanceLevel, maxCadence, avgCadence, maxPower, avgPower, totalDistance, avgSpeed, sprintAvgBurnRate, sprintMaxBurnRate,";
    }

    @Override
    public String getCsvData() {
        // The superclass row comes first. Each added value is written with %f and a trailing
        // comma, for example "250.000000," for a max power of 250.
        String csvData = super.getCsvData();
        csvData += String.format("%f,", this.avgResistanceLevel);
        csvData += String.format("%f,", this.maxCadence);
        csvData += String.format("%f,", this.avgCadence);
        csvData += String.format("%f,", this.maxPower);
        csvData += String.format("%f,", this.avgPower);
        csvData += String.format("%f,", this.totalDistance);
        csvData += String.format("%f,", this.avgSpeed);
        csvData += String.format("%f,", this.sprintAvgBurnRate);
        csvData += String.format("%f,", this.sprintMaxBurnRate);
        return csvData;
    }


    public String getAssetManagerHeader() {
        // Produces "WorkoutData=C9C10WorkoutData," for this class, using the runtime class name,
        // so a subclass would report its own name.
        return "WorkoutData=" + this.getClass().getSimpleName() + ",";
    }

    public String getAssetManagerData() {
        // Appends name=value pairs after the superclass pairs. Each pair ends with a comma, for
        // example "maxPower=250.000000,".
        String data = super.getAssetManagerData();
        data += String.format("avgResistanceLevel=%f,", this.avgResistanceLevel);
        data += String.format("maxCadence=%f,", this.maxCadence);
        data += String.format("avgCadence=%f,", this.avgCadence);
        data += String.format("maxPower=%f,", this.maxPower);
        data += String.format("avgPower=%f,", this.avgPower);
        data += String.format("totalDistance=%f,", this.totalDistance);
        data += String.format("avgSpeed=%f,", this.avgSpeed);
        data += String.format("sprintAvgBurnRate=%f,", this.sprintAvgBurnRate);
        data += String.format("sprintMaxBurnRate=%f,", this.sprintMaxBurnRate);
        return data;
    }
}
