/*
 * Fixes the connection state type to BleConnectionState for consoles on BLE and adds an explicit
 * disconnect and an Android PendingIntent handed to the console.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import android.app.PendingIntent;

import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * A console reached over BLE.
 */
public interface BleConnection<SD extends StreamData, ED extends EngineData, WD extends WorkoutData>
        extends BasicWorkout<SD, ED, WD, BleConnectionState> {

    void disconnect();

    void setPendingIntent(PendingIntent pendingIntent);
}
