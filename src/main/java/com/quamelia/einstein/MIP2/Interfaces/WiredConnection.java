/*
 * Fixes the state type to WiredConnectionState for consoles on USB serial and adds what only they
 * offer: a connect that takes one callback for every event, key and safety key events, the error
 * log, EEPROM reads, the MAC address and the serial number.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.ErrorLogAvailable;
import com.quamelia.einstein.MIP2.Callbacks.MacAddressCallback;
import com.quamelia.einstein.MIP2.Callbacks.StringCallback;
import com.quamelia.einstein.MIP2.Callbacks.UserInteractionCallback;
import com.quamelia.einstein.MIP2.Callbacks.WiredConsoleCallback;
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.MIP2.Scanner.ScanData;

/**
 * A console reached over USB serial; one callback can receive all of its events.
 */
public interface WiredConnection<SD extends StreamData, ED extends EngineData, WD extends WorkoutData>
        extends BasicWorkout<SD, ED, WD, WiredConnectionState> {

    /**
     * Overload of BasicConsole.connectToConsole; the boolean chooses whether the callbacks run on
     * a background thread.
     */
    void connectToConsole(ScanData scanData, WiredConsoleCallback<SD, ED, WD, ProgramConfig<?>> callback,
                          boolean runCallbacksOnBackgroundThread);

    void setUserInteractionCallback(UserInteractionCallback userInteractionCallback);

    void setErrorLogCallback(ErrorLogAvailable errorLogAvailable);

    void setEepromReadCallback(StringCallback eepromReadCallback);

    /**
     * Unlike getSerialNumber and getErrorLog, takes its callback with each call.
     */
    void getMacAddress(MacAddressCallback callback);

    void getSerialNumber();

    void getErrorLog();
}
