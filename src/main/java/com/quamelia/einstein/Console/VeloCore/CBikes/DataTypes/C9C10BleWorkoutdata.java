/*
 * Holds one snapshot of bike workout values as floats and packs it into a fixed 51-byte message
 * for the WORKOUT_BLE_DATA id. The fields are filled piecemeal: updateWithStreamData copies the
 * live readings and updateWithEngineData copies the three running averages. setObjectBytes then
 * writes them in a fixed order. All three methods are synchronized on the instance, so an encode
 * never sees a half-applied update.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

public class C9C10BleWorkoutdata implements NlsTransport, Serializable {
    public float power;
    public float avgPower;
    public float actualSpeedMph;
    public float speedAvg;
    public float distance;
    public float cadence;
    public float avgCadence;
    public float calorieSum;
    public float burnRate;
    public float timeRemaining;
    public float elapsedTime;
    /**
     * Starts at 1 rather than 0 in the no-argument constructor, the same default C9C10StreamData
     * uses for its resistance.
     */
    public byte resistanceLevel;
    /**
     * Neither update method writes this field, lastCrankEventTime or timeRemaining, so they keep
     * whatever a constructor set.
     */
    public int cumulativeCrankRevolutions;
    public int lastCrankEventTime;

    public C9C10BleWorkoutdata() {
        this.power = 0.0F;
        this.avgPower = 0.0F;
        this.actualSpeedMph = 0.0F;
        this.speedAvg = 0.0F;
        this.distance = 0.0F;
        this.cadence = 0.0F;
        this.avgCadence = 0.0F;
        this.calorieSum = 0.0F;
        this.burnRate = 0.0F;
        this.elapsedTime = 0.0F;
        this.timeRemaining = 0.0F;
        this.resistanceLevel = 1;
        this.cumulativeCrankRevolutions = 0;
        this.lastCrankEventTime = 0;
    }

    public C9C10BleWorkoutdata(float power, float avgPower, float actualSpeedMph, float speedAvg, float distance, float cadence, float avgCadence, float calorieSum, float burnRate, float elapsedTime, float timeRemaining, byte resistanceLevel, int cumulativeCrankRevolutions, int lastCrankEventTime) {
        this.power = power;
        this.avgPower = avgPower;
        this.actualSpeedMph = actualSpeedMph;
        this.speedAvg = speedAvg;
        this.distance = distance;
        this.cadence = cadence;
        this.avgCadence = avgCadence;
        this.calorieSum = calorieSum;
        this.burnRate = burnRate;
        this.elapsedTime = elapsedTime;
        this.timeRemaining = timeRemaining;
        this.resistanceLevel = resistanceLevel;
        this.cumulativeCrankRevolutions = cumulativeCrankRevolutions;
        this.lastCrankEventTime = lastCrankEventTime;
    }

    /**
     * Layout, starting at offset: eleven floats, then resistance as one byte, the crank count as
     * four bytes and the crank time as two bytes. With four-byte floats that is 11×4 + 1 + 4 + 2 =
     * 51, the length getSize reports. Each encoder returns the bytes it wrote, and that count
     * advances the next position.
     */
    public synchronized void setObjectBytes(byte[] buffer, int offset) {
        int encodeLen = BytesUtil.encodeFloat(buffer, this.power, offset);
        encodeLen += BytesUtil.encodeFloat(buffer, this.avgPower, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.actualSpeedMph, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.speedAvg, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.distance, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.cadence, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.avgCadence, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.calorieSum, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.burnRate, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.elapsedTime, offset + encodeLen);
        encodeLen += BytesUtil.encodeFloat(buffer, this.timeRemaining, offset + encodeLen);
        encodeLen += BytesUtil.encodeAsUint8(buffer, this.resistanceLevel, offset + encodeLen);
        encodeLen += BytesUtil.encodeAsUint32(buffer, this.cumulativeCrankRevolutions, offset + encodeLen);
        // The returned length is dropped because no field follows.
        BytesUtil.encodeAsUint16(buffer, this.lastCrankEventTime, offset + encodeLen);
    }

    /**
     * The fixed size has to match the byte count produced by setObjectBytes if any field is added
     * or resized.
     */
    public int getSize() {
        return 51;
    }

    public UcbMessageIds getMessageId() {
        return UcbMessageIds.WORKOUT_BLE_DATA;
    }

    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.WORKOUT_BLE_DATA);
    }

    /**
     * Narrows the stream's doubles to float. The int resistance is cast to byte, so only its low
     * eight bits survive; for example, 300 becomes 44. The calorie, burn-rate and elapsed-time
     * values come from fields that C9C10StreamData inherits.
     */
    public synchronized void updateWithStreamData(C9C10StreamData streamData) {
        this.power = (float) streamData.power;
        this.actualSpeedMph = (float) streamData.actualSpeedMPH;
        this.distance = (float) streamData.distance;
        this.cadence = (float) streamData.cadence;
        this.calorieSum = (float) streamData.calories;
        this.burnRate = (float) streamData.burnRate;
        this.elapsedTime = (float) streamData.elapsedTime;
        this.resistanceLevel = (byte) streamData.resistanceLevel;
    }

    public synchronized void updateWithEngineData(C9C10EngineData engineData) {
        this.avgCadence = (float) engineData.totalAvgCadence;
        this.avgPower = (float) engineData.totalAvgPower;
        this.speedAvg = (float) engineData.totalAvgSpeed;
    }
}
