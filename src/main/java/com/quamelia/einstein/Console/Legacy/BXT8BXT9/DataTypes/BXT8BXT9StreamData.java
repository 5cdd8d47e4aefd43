/*
 * Turns one PIC stream sample from a BXT8/BXT9 treadmill into a StreamData. The elapsed and active
 * time, calories, heart rate and burn rate go into inherited fields, and the phase, user, program,
 * speed and incline go into this class's own.
 */
package com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.Constants.BXT8BXT9ProgramId;
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;

/**
 * Stream sample of a BXT8/BXT9 console. Without a PIC sample (null) the fields keep their
 * defaults for the caller to fill.
 */
public class BXT8BXT9StreamData extends StreamData {
    public CardioPhase phase = CardioPhase.IDLE;
    public int userIndex;
    public BXT8BXT9ProgramId programId = BXT8BXT9ProgramId.MANUAL;
    public double speed;    // mph
    public int incline;     // percent

    public BXT8BXT9StreamData(PIC.StreamData streamData) {
        super();
        // On null the constructor returns before any copy, so phase stays IDLE, programId MANUAL
        // and the numbers zero.
        if (streamData == null) {
            return;
        }
        phase = CardioPhase.fromInt(streamData.phase);
        userIndex = streamData.userIndex;
        // An id that BXT8BXT9ProgramId.fromInt does not list gives null here, which replaces the
        // MANUAL default.
        programId = BXT8BXT9ProgramId.fromInt(streamData.programId);
        elapsedTime = streamData.elapsedTime;
        activeTime = streamData.activeTime;
        calories = streamData.calories;
        heartRate = streamData.heartRate;
        speed = streamData.speed;
        incline = streamData.incline;
        burnRate = streamData.burnRate;
    }
}
