/*
 * Holds the workout values sent to the console as a WORKOUT_BLE_DATA message with a fixed 33-byte
 * body. BaseMaxSbcConsole keeps one instance, overwrites it through updateWithStreamData on each
 * stream update, and sends it on each engine data event. setObjectBytes writes the fields in a
 * fixed order that defines the byte layout.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalStreamData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

class MaxBleWorkoutData implements Serializable, NlsTransport {

    public float power;
    public float calorieSum;
    public float burnRate;
    public float elapsedTime;

    public byte resistanceLevel;
    public int strideCount;
    public float distance;
    public int heartRate;
    public float actualSpeedMph;

    public MaxBleWorkoutData() {
        power = 0;
        calorieSum = 0;
        burnRate = 0;
        elapsedTime = 0;
        // The default resistance level is 1; every other field starts at 0.
        resistanceLevel = 1;
        strideCount = 0;
        distance = 0;
        heartRate = 0;
        actualSpeedMph = 0;
    }

    public MaxBleWorkoutData(float power, float calorieSum, float burnRate, float elapsedTime, byte resistanceLevel, int strideCount, float distance, int heartRate, float actualSpeedMph) {
        this.power = power;
        this.calorieSum = calorieSum;
        this.burnRate = burnRate;
        this.elapsedTime = elapsedTime;
        this.resistanceLevel = resistanceLevel;
        this.strideCount = strideCount;
        this.distance = distance;
        this.heartRate = heartRate;
        this.actualSpeedMph = actualSpeedMph;
    }

    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // Each encode call returns the number of bytes it wrote, which advances the offset. The
        // last call's count is not added because nothing follows it, and changing the call order
        // changes the byte layout.
        offset += BytesUtil.encodeFloat(data, power, offset);
        offset += BytesUtil.encodeFloat(data, calorieSum, offset);
        offset += BytesUtil.encodeFloat(data, burnRate, offset);
        offset += BytesUtil.encodeFloat(data, elapsedTime, offset);
        offset += BytesUtil.encodeAsUint8(data, resistanceLevel, offset);
        offset += BytesUtil.encodeAsUint32(data, strideCount, offset);
        offset += BytesUtil.encodeFloat(data, distance, offset);
        offset += BytesUtil.encodeAsUint32(data, heartRate, offset);
        BytesUtil.encodeFloat(data, actualSpeedMph, offset);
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
        // Four 4-byte floats, a 1-byte resistance, a 32-bit stride count, a float, a 32-bit heart
        // rate and a final float add up to 16 + 1 + 4 + 4 + 4 + 4 = 33.
        return 33;
    }

    /**
     * Narrows each stream value to the field's type; casting resistance to byte keeps only its low
     * 8 bits.
     */
    public synchronized void updateWithStreamData(MTotalStreamData data) {
        power = (float) data.power;
        calorieSum = (float) data.calories;
        actualSpeedMph = (float) data.actualSpeedMph;
        burnRate = (float) data.burnRate;
        elapsedTime = (float) data.elapsedTime;
        resistanceLevel = (byte) data.resistanceLevel;
        // strideCount is set to 0 on every update rather than taken from the stream data.
        strideCount = 0;
        heartRate = data.heartRate;
        distance = (float) data.distance;
    }
}
