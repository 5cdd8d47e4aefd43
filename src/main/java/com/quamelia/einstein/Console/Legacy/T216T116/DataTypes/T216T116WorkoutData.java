/*
 * Builds a T216/T116 workout summary either from a PIC.DataRecord or by copying another instance,
 * and renders it as text. The record constructor unpacks the packed date and finish-time integers
 * into dateTime, keeping it only when every part is in range. It then reads each numeric field and
 * scales the hundredths-encoded ones to decimals. Inherited WorkoutData fields such as dateTime,
 * calories, heart rates, burn rates and elapsed time are filled alongside the ones declared here,
 * and toString appends this class's lines after the parent's text.
 */
package com.quamelia.einstein.Console.Legacy.T216T116.DataTypes;

import android.util.Log;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.Constants.FitnessScoreMotivational;
import com.quamelia.einstein.Console.Legacy.Constants.HeartZone;
import com.quamelia.einstein.Console.Legacy.T216T116.Constants.T216T116ProgramId;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class T216T116WorkoutData extends WorkoutData {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * -1 means no value has been read yet; only the record and copy constructors overwrite these
     * two.
     */
    public int userIndex = -1;
    public int recordId = -1;
    public T216T116ProgramId programId = T216T116ProgramId.MANUAL;
    public int deltaTime = 0;

    /**
     * Kept in miles, as the record supplies it; distanceKm is derived from it only in the record
     * constructor and otherwise stays 0.
     */
    public double distanceMiles=0;
    public double distanceKm;

    public HeartZone heartZone = HeartZone.NONE;
    public int avgInclinePercent = 0;
    public double avgSpeed = 0;
    public int fitnessScore = 0;
    public FitnessScoreMotivational fitnessScoreMotivational = FitnessScoreMotivational.NONE;

    /**
     * Empty summary for callers that fill the fields themselves; the maximum heart and burn rates
     * are set to 0 after super().
     */
    public T216T116WorkoutData(){
        super();
        maxHeartRate = 0;
        maxBurnRate= 0;
        fitnessScore = 0;
    }

    /**
     * Every key read here must be present and hold an Integer, because unboxing a null throws
     * NullPointerException and another type throws ClassCastException before the object exists.
     */
    public T216T116WorkoutData(PIC.DataRecord workoutData){
        super();
        int recordDate = (Integer) workoutData.get(PIC.DATA_TYPE.WORKOUT_DATE);
        int finishTime = (Integer) workoutData.get(PIC.DATA_TYPE.WORKOUT_FINISH_TIME);
        // date is packed as day (bits 0-7), month (bits 8-15), year (bits 16-31)
        byte day = (byte) (recordDate & 0xff);
        byte month = (byte) ((recordDate >> 8) & 0xff);
        // Example: 0x07E30A05 gives year 0x07E3 = 2019, month 0x0A = 10, day 0x05 = 5.
        int year = (recordDate >> 16) & 0xffff;
        // finish time is packed as sec (bits 8-15), min (bits 16-23), hour (bits 24-31)
        byte sec = (byte) ((finishTime >> 8) & 0xff);
        byte min = (byte) ((finishTime >> 16) & 0xff);
        // The low byte of finishTime is never read. A byte above 127 turns negative through the
        // byte cast and so fails the range checks below.
        byte hour = (byte) ((finishTime >> 24) & 0xff);

        // The && checks short-circuit, so LocalDate is built only after month and year are in
        // range; it then caps day at that month's length, e.g. day 30 in February 2019 fails
        // against 28. On any failure dateTime keeps whatever super() left and only an error is
        // logged.
        if ((month >= 1 && month <= 12) && (day > 0 && day < 32) && (year >= 2016  && year < 3000) && (hour >=0 && hour < 24)
                && (day <= new LocalDate(year, month, 1).dayOfMonth().getMaximumValue())
                && (min >=0 && min < 60) && (sec >=0 && sec < 60) ) {
            dateTime = new DateTime(year, month, day, hour, min, sec);
        } else Log.e(TAG, "ERROR On Workout Record DATE/TIME");

        programId = T216T116ProgramId.fromInt((int) workoutData.get(PIC.DATA_TYPE.PROGRAM_ID));
        userIndex = (int) workoutData.get(PIC.DATA_TYPE.USER_INDEX);
        recordId =  (int) workoutData.get(PIC.DATA_TYPE.WORKOUT_RECORD_ID);
        deltaTime = (int) workoutData.get(PIC.DATA_TYPE.WORKOUT_DELTA_TIME);
        elapsedTimeInSeconds = (int)workoutData.get(PIC.DATA_TYPE.WORKOUT_ELAPSED_TIME);
        calories = (int) workoutData.get(PIC.DATA_TYPE.WORKOUT_CALORIES);
        avgHeartRate = (int) workoutData.get(PIC.DATA_TYPE.WORKOUT_AVG_HEART_RATE_BMP);
        avgHeartRateMeasurementTime = (int) workoutData.get(PIC.DATA_TYPE.WORKOUT_AVG_HEART_RATE_SEC);
        maxHeartRate = (int)workoutData.get(PIC.DATA_TYPE.WORKOUT_MAX_HEART_RATE);
        // The raw distance is hundredths of a mile: 325 gives 3.25 miles and distanceKm = 3.25 ×
        // 1.60934 ≈ 5.23.
        distanceMiles = ((int) workoutData.get(PIC.DATA_TYPE.WORKOUT_DISTANCE)) / 100.0;
        distanceKm = distanceMiles * 1.60934;

        heartZone = HeartZone.fromInt((int)(workoutData.get(PIC.DATA_TYPE.WORKOUT_AVG_HEART_ZONE)));
        // Burn rates are hundredths as well, so a raw 1250 becomes 12.5.
        maxBurnRate = ((int)workoutData.get(PIC.DATA_TYPE.WORKOUT_MAX_BURN_RATE)) / 100.0;
        avgBurnRate = ((int)workoutData.get(PIC.DATA_TYPE.WORKOUT_AVG_BURN_RATE)) / 100.0;
        avgInclinePercent = (int)(workoutData.get(PIC.DATA_TYPE.WORKOUT_AVG_INCLINE));
        // The cast unboxes before the division by 100.0, so the result is a double: 350 gives 3.5,
        // not 3.
        avgSpeed = (int)workoutData.get(PIC.DATA_TYPE.WORKOUT_AVG_SPEED) / 100.0;
        fitnessScore = (int)workoutData.get(PIC.DATA_TYPE.FITNESS_SCORE);
        fitnessScoreMotivational = FitnessScoreMotivational.fromInt(((int)workoutData.get(PIC.DATA_TYPE.FITNESS_SCORE_MOTIVATIONAL_MSG)));
    }

    /**
     * Single copy constructor
     * @param workoutData
     */
    public T216T116WorkoutData(T216T116WorkoutData workoutData){
        super();
        // Plain field assignment, so dateTime and the enum values are shared references rather
        // than duplicates.
        dateTime = workoutData.dateTime;
        programId = workoutData.programId;
        userIndex = workoutData.userIndex;
        recordId = workoutData.recordId;
        deltaTime = workoutData.deltaTime;
        elapsedTimeInSeconds = workoutData.elapsedTimeInSeconds;
        calories = workoutData.calories;
        avgHeartRate = workoutData.avgHeartRate;
        avgHeartRateMeasurementTime = workoutData.avgHeartRateMeasurementTime;
        maxHeartRate = workoutData.maxHeartRate;
        distanceMiles = workoutData.distanceMiles;
        distanceKm = workoutData.distanceKm;
        heartZone = workoutData.heartZone;
        maxBurnRate = workoutData.maxBurnRate;
        avgBurnRate = workoutData.avgBurnRate;
        avgInclinePercent = workoutData.avgInclinePercent;
        avgSpeed = workoutData.avgSpeed;
        fitnessScore = workoutData.fitnessScore;
        fitnessScoreMotivational = workoutData.fitnessScoreMotivational;
    }

    @Override
    public String toString() {
        // Each line is formatted on its own and ends with the platform line separator; distance
        // and speed are shown to two decimals.
        String output = "";
        output +=  super.toString();
        output += String.format("ProgramId: %s", programId.name()) + System.lineSeparator();
        output += String.format("User Index: %d", userIndex) + System.lineSeparator();
        output += String.format("record ID: %d", recordId) + System.lineSeparator();
        output += String.format("Delta Time: %d", deltaTime) + System.lineSeparator();
        output += String.format("distance in Miles: %.2f", distanceMiles) + System.lineSeparator();
        output += String.format("heart zone: %s", heartZone.name()) + System.lineSeparator();
        output += String.format("Avg incline %d", avgInclinePercent) + System.lineSeparator();
        output += String.format("Avg Speed %.2f", avgSpeed) + System.lineSeparator();
        output += String.format("Fitness Score: %d", fitnessScore) + System.lineSeparator();
        output += String.format("Fitness Score Motivation: %s",fitnessScoreMotivational.name()) + System.lineSeparator();
        return output;
    }

    @Override
    public Object getProgramId() {
        return null;
    }
}
