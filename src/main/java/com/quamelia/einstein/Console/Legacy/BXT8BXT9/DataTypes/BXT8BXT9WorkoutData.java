/*
 * Builds a BXT8/BXT9 workout record from a PIC.DataRecord. It unpacks the packed date and finish
 * time into a Joda DateTime, copies counts into WorkoutData fields, scales hundredths to decimals
 * and derives kilometres from miles. The copy constructor lets the superclass copy its part first
 * and then copies this class's fields. toString appends these fields to the superclass text.
 */
package com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.Constants.BXT8BXT9ProgramId;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Workout record of a BXT8/BXT9 console. It is read like the T216/T116 record: distance, speed
 * and burn rates arrive in hundredths.
 */
public class BXT8BXT9WorkoutData extends WorkoutData {
    /**
     * A value of -1 marks the user index and record id as unset on a record built with the
     * no-argument constructor.
     */
    public int userIndex = -1;
    public int recordId = -1;
    public BXT8BXT9ProgramId programId = BXT8BXT9ProgramId.MANUAL;
    public int deltaTime = 0;
    public double distanceMiles = 0;
    public double distanceKm;
    public int avgInclinePercent = 0;
    public double avgSpeed = 0;

    public BXT8BXT9WorkoutData() {
        super();
    }

    /**
     * Date is packed as day (bits 0-7), month (8-15), year (16-31); the finish time as seconds
     * (bits 8-15), minutes (16-23), hours (24-31). An impossible date leaves dateTime null.
     */
    public BXT8BXT9WorkoutData(PIC.DataRecord record) {
        super();
        int date = (int) record.get(PIC.DATA_TYPE.WORKOUT_DATE);
        int finishTime = (int) record.get(PIC.DATA_TYPE.WORKOUT_FINISH_TIME);
        int day = date & 0xff;
        int month = (date >> 8) & 0xff;
        // For example, date 0x07E10C1F gives day 0x1F = 31, month 0x0C = 12 and year 0x07E1 =
        // 2017.
        int year = (date >> 16) & 0xffff;
        // The low byte of finishTime is never read; 0x0E1E2D00 gives hour 14, minute 30 and second
        // 45.
        int sec = (finishTime >> 8) & 0xff;
        int min = (finishTime >> 16) & 0xff;
        int hour = (finishTime >> 24) & 0xff;
        // The month range is tested before LocalDate is built, and && stops before that
        // constructor when the month is outside 1-12. The day is then held to that month's length,
        // so 31 June or 29 February 2017 leave dateTime unset.
        if (month >= 1 && month <= 12 && day > 0 && day < 32 && year >= 2016 && year < 3000
                && day <= new LocalDate(year, month, 1).dayOfMonth().getMaximumValue()
                && hour < 24 && min < 60 && sec < 60) {
            dateTime = new DateTime(year, month, day, hour, min, sec);
        }

        // An id that fromInt does not list gives null, which replaces the MANUAL default.
        programId = BXT8BXT9ProgramId.fromInt((int) record.get(PIC.DATA_TYPE.PROGRAM_ID));
        userIndex = (int) record.get(PIC.DATA_TYPE.USER_INDEX);
        recordId = (int) record.get(PIC.DATA_TYPE.WORKOUT_RECORD_ID);
        deltaTime = (int) record.get(PIC.DATA_TYPE.WORKOUT_DELTA_TIME);
        elapsedTimeInSeconds = (int) record.get(PIC.DATA_TYPE.WORKOUT_ELAPSED_TIME);
        calories = (int) record.get(PIC.DATA_TYPE.WORKOUT_CALORIES);
        avgHeartRate = (int) record.get(PIC.DATA_TYPE.WORKOUT_AVG_HEART_RATE_BMP);
        avgHeartRateMeasurementTime = (int) record.get(PIC.DATA_TYPE.WORKOUT_AVG_HEART_RATE_SEC);
        maxHeartRate = (int) record.get(PIC.DATA_TYPE.WORKOUT_MAX_HEART_RATE);
        // Raw 250 gives 2.50 miles and about 4.02 km.
        distanceMiles = (int) record.get(PIC.DATA_TYPE.WORKOUT_DISTANCE) / 100.0;
        distanceKm = distanceMiles * 1.60934;
        maxBurnRate = (int) record.get(PIC.DATA_TYPE.WORKOUT_MAX_BURN_RATE) / 100.0;
        avgBurnRate = (int) record.get(PIC.DATA_TYPE.WORKOUT_AVG_BURN_RATE) / 100.0;
        avgInclinePercent = (int) record.get(PIC.DATA_TYPE.WORKOUT_AVG_INCLINE);
        avgSpeed = (int) record.get(PIC.DATA_TYPE.WORKOUT_AVG_SPEED) / 100.0;
    }

    public BXT8BXT9WorkoutData(BXT8BXT9WorkoutData other) {
        super(other);
        userIndex = other.userIndex;
        recordId = other.recordId;
        programId = other.programId;
        deltaTime = other.deltaTime;
        distanceMiles = other.distanceMiles;
        distanceKm = other.distanceKm;
        avgInclinePercent = other.avgInclinePercent;
        avgSpeed = other.avgSpeed;
    }

    @Override
    public Object getProgramId() {
        return programId;
    }

    @Override
    public String toString() {
        // Each appended line ends in a newline, distance and speed print with two decimals, and
        // programId prints by its enum name or as null.
        return super.toString()
                + String.format("ProgramId: %s\n", programId)
                + String.format("User Index: %d\n", userIndex)
                + String.format("record ID: %d\n", recordId)
                + String.format("distance in Miles: %.2f\n", distanceMiles)
                + String.format("Avg incline %d\n", avgInclinePercent)
                + String.format("Avg Speed %.2f\n", avgSpeed);
    }
}
