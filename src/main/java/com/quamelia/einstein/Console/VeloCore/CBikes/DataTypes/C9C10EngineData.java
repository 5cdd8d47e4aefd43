/*
 * Extends the shared engine data with bike-specific totals and decodes a received engine message
 * from a byte buffer. The decoding constructor fills only inherited fields, so the four added
 * doubles stay 0 until a caller sets them. The copy constructor and clear defer to the superclass
 * for the inherited state. equals compares a subset of the inherited fields, with the flag list
 * reduced to a bitmask.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

public final class C9C10EngineData extends EngineData implements Serializable {
    public double totalAvgPower;
    public double totalAvgCadence;
    public double totalAvgSpeed;
    public double intervalAvgBurnRate;

    public C9C10EngineData() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor, then the four added
     * totals.
     */
    public C9C10EngineData(C9C10EngineData engineData) {
        super(engineData);
        this.totalAvgPower = engineData.totalAvgPower;
        this.totalAvgCadence = engineData.totalAvgCadence;
        this.totalAvgSpeed = engineData.totalAvgSpeed;
        this.intervalAvgBurnRate = engineData.intervalAvgBurnRate;
    }

    /**
     * Reads from offset 0: flags at 0–3, elapsed time at 4–7, remaining interval time at 8–11,
     * interval state at 12, intervals completed at 13, sub-interval index at 14–17, and the
     * heart-rate float from 18.
     */
    public C9C10EngineData(byte[] buffer) {
        int startingPos = 0;
        int encodedFlags = BytesUtil.decodeUint32(buffer, startingPos);
        for (int i = 0; i < 32; ++i) {
            // The shift binds tighter than the AND, so this tests bit i. For example, flags 0b101
            // adds fromInt(0) and fromInt(2). Bit 31 gives a negative AND result, so only bits
            // 0–30 can add a flag.
            if ((1 << i & encodedFlags) > 0) {
                this.flagsArray.add(NlsFlags.fromInt(i));
            }
        }
        startingPos += 4;
        this.elapsedTime = BytesUtil.decodeUint32(buffer, startingPos);
        startingPos += 4;
        this.intervalStateTimeRemaining = BytesUtil.decodeUint32(buffer, startingPos);
        startingPos += 4;
        this.intervalState = NlsIntervalState.fromInt(BytesUtil.decodeUint8(buffer, startingPos));
        startingPos += 1;
        this.intervalsCompleted = BytesUtil.decodeUint8(buffer, startingPos);
        startingPos += 1;
        this.subIntervalIndex = BytesUtil.decodeUint32(buffer, startingPos);
        startingPos += 4;
        this.heartRate = BytesUtil.decodeFloat(buffer, startingPos);
    }

    /**
     * Delegates entirely to the superclass, so the four added totals are left as they are.
     */
    public void clear() {
        super.clear();
    }


    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("**** Engine Data ****\n");
        stringBuilder.append("flags: ");
        // Flag names are appended with no separator between them.
        for (NlsFlags flag : flagsArray) {
            stringBuilder.append(flag.name());
        }

        stringBuilder.append(System.lineSeparator());
        stringBuilder.append(String.format("elapsed time: %d\n", elapsedTime));
        stringBuilder.append(String.format("interval time remaining: %d\n", intervalStateTimeRemaining));

        if (intervalState != null) {
            stringBuilder.append(String.format("interval state: " + intervalState.name() + "\n"));
        } else {
            stringBuilder.append(String.format("interval state: null\n"));
        }

        stringBuilder.append(String.format("intervals completed: %d\n", intervalsCompleted));
        stringBuilder.append(String.format("sub interval index: %d\n", subIntervalIndex));
        stringBuilder.append(String.format("heartrate: %f\n", heartRate));
        stringBuilder.append(String.format("interval avg burnRate: %f\n", intervalAvgBurnRate));

        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof C9C10EngineData)) {
            return false;
        } else {
            C9C10EngineData engineData = (C9C10EngineData) object;
            // Flag lists are compared as their 32-bit masks, so order is ignored. Interval state
            // is compared by identity. The remaining interval time and the four added totals play
            // no part in equality.
            return Integer.compare(BytesUtil.flagsArrayToUint32(engineData.flagsArray), BytesUtil.flagsArrayToUint32(flagsArray)) == 0 && Integer.compare(engineData.elapsedTime, elapsedTime) == 0 && engineData.intervalState == intervalState && Integer.compare(engineData.intervalsCompleted, intervalsCompleted) == 0 && Integer.compare(engineData.subIntervalIndex, subIntervalIndex) == 0 && Double.compare(engineData.heartRate, heartRate) == 0;
        }
    }
}
