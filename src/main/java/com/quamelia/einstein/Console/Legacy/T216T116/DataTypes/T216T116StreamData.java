/*
 * Turns one PIC stream sample from a T216/T116 treadmill into a StreamData. The elapsed and active
 * time, calories, heart rate and burn rate go into inherited fields, and the phase, user, program,
 * speed and incline go into this class's own.
 */
package com.quamelia.einstein.Console.Legacy.T216T116.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase;
import com.quamelia.einstein.Console.Legacy.T216T116.Constants.T216T116ProgramId;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;

/**
 * Stream sample of a T216/T116 console. Without a PIC sample (null) the fields keep their
 * defaults for the caller to fill.
 */
public class T216T116StreamData extends StreamData {
    public CardioPhase phase = CardioPhase.IDLE;
    public int userIndex;
    public T216T116ProgramId programId = T216T116ProgramId.MANUAL;
    public double speed;    // mph
    public int incline;     // percent

    public T216T116StreamData(PIC.StreamData streamData) {
        super();
        // On null the constructor returns before any copy, so phase stays IDLE, programId MANUAL
        // and the numbers zero.
        if (streamData == null) {
            return;
        }
        phase = CardioPhase.fromInt(streamData.phase);
        userIndex = streamData.userIndex;
        // An id that T216T116ProgramId.fromInt does not list gives null here, which replaces the
        // MANUAL default.
        programId = T216T116ProgramId.fromInt(streamData.programId);
        elapsedTime = streamData.elapsedTime;
        activeTime = streamData.activeTime;
        calories = streamData.calories;
        heartRate = streamData.heartRate;
        speed = streamData.speed;
        incline = streamData.incline;
        burnRate = streamData.burnRate;
    }
}
