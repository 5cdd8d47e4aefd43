/*
 * Holds the treadmill workout metrics sent over BLE as floats. updateWithStreamData and
 * updateWithEngineData fill disjoint groups of fields, and both are synchronized so one update
 * never interleaves with the other. setObjectBytes then packs all eleven fields into the
 * WORKOUT_BLE_DATA message, whose length getSize reports.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

public class BXTreadBleWorkoutdata implements NlsTransport, Serializable {
    public float actualSpeedMph;
    public float speedAvgMph;
    public float distanceInMiles;

    public float actualGradeInPercent;
    public float rampAngle;

    public float paceMinPerMile;
    public float avgPace;

    public float calorieSum;
    public float burnRateCalPerMin;

    public float elapsedTime;
    public float heartRate;

    public BXTreadBleWorkoutdata(){
        actualSpeedMph = 0f;
        speedAvgMph = 0f;
        distanceInMiles = 0f;

        actualGradeInPercent = 0f;
        rampAngle = 0f;

        paceMinPerMile = 0f;
        avgPace = 0f;

        calorieSum = 0f;
        burnRateCalPerMin = 0f;

        elapsedTime = 0f;
        heartRate = 0f;
    }

    /**
     * Takes no ramp angle or current pace: both are derived here, the angle from the grade and the
     * pace from the current speed.
     */
    public BXTreadBleWorkoutdata(float actualSpeedMph, float speedAvgMph, float distanceInMiles, float actualGradeInPercent,
                                 float avgPace, float calorieSum, float burnRateCalPerMin, float elapsedTime, float heartRate) {
        this.actualSpeedMph = actualSpeedMph;
        this.speedAvgMph = speedAvgMph;
        this.distanceInMiles = distanceInMiles;

        this.actualGradeInPercent = actualGradeInPercent;
        // Turns grade percent into degrees via arctangent: a grade of 10 gives atan(0.1) ≈ 0.0997
        // rad, about 5.71°.
        this.rampAngle = (float) Math.atan(actualGradeInPercent / 100) * (float)(180.0 / Math.PI);

        // Minutes per mile is 60 divided by miles per hour, so 6 mph gives 10 min/mile.
        this.paceMinPerMile = 60f / actualSpeedMph;
        this.avgPace = avgPace;

        this.calorieSum = calorieSum;
        this.burnRateCalPerMin = burnRateCalPerMin;

        this.elapsedTime = elapsedTime;
        this.heartRate = heartRate;
    }

    @Override
    public void setObjectBytes(byte[] objBytes, int startIndex){
        // The fields are written back to back in a fixed order that the receiver must decode in
        // the same order. Each encodeFloat returns the byte count it wrote, which advances offset.
        // The array needs getSize() bytes free from startIndex.
        int offset = startIndex;
        offset += BytesUtil.encodeFloat(objBytes, actualSpeedMph, offset);
        offset += BytesUtil.encodeFloat(objBytes, speedAvgMph, offset);
        offset += BytesUtil.encodeFloat(objBytes, distanceInMiles, offset);
        offset += BytesUtil.encodeFloat(objBytes, actualGradeInPercent, offset);
        offset += BytesUtil.encodeFloat(objBytes, rampAngle, offset);
        offset += BytesUtil.encodeFloat(objBytes, paceMinPerMile, offset);
        offset += BytesUtil.encodeFloat(objBytes, avgPace, offset);
        offset += BytesUtil.encodeFloat(objBytes, calorieSum, offset);
        offset += BytesUtil.encodeFloat(objBytes, burnRateCalPerMin, offset);
        offset += BytesUtil.encodeFloat(objBytes, elapsedTime, offset);
        BytesUtil.encodeFloat(objBytes, heartRate, offset);
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.WORKOUT_BLE_DATA;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.WORKOUT_BLE_DATA);
    }

    @Override
    public int getSize() {
        // Eleven float fields at four bytes each make 44 bytes, matching the eleven encodeFloat
        // calls in setObjectBytes.
        return 11 * 4;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Copies the live treadmill values and recomputes ramp angle and pace from them. Average
     * speed, average pace and elapsed time are left for updateWithEngineData.
     */
    public synchronized void updateWithStreamData(BXTreadStreamData streamData) {
        this.actualSpeedMph = (float) streamData.actualSpeedMPH;
        this.distanceInMiles = (float) streamData.distanceInMiles;

        this.actualGradeInPercent = (float) streamData.actualGradeInPercent;
        this.rampAngle = calculateRampAngle();

        // A speed of zero yields a pace of 0 rather than dividing by zero.
        this.paceMinPerMile = this.actualSpeedMph != 0f ? 60f / this.actualSpeedMph : 0f;
        this.calorieSum = (float) streamData.calories;
        this.burnRateCalPerMin = (float) streamData.burnRate;
        this.heartRate = streamData.heartRate;
    }

    /**
     * Sets only the three fields that updateWithStreamData leaves untouched, so the two updates
     * can arrive in either order.
     */
    public synchronized void updateWithEngineData(BXTreadEngineData engineData) {
        this.elapsedTime = (float) engineData.elapsedTime;
        this.speedAvgMph = (float) engineData.avgSpeedInMph;
        this.avgPace = (float) engineData.avgPace;
    }

    /**
     * Same degree conversion as the constructor, read from the current actualGradeInPercent field,
     * so the grade must be set first.
     */
    private float calculateRampAngle() {
        return (float) Math.atan(actualGradeInPercent / 100) * (float)(180.0 / Math.PI);
    }
}
