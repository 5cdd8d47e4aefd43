/*
 * No-op implementation of WiredConsoleCallback: every void callback ignores its input and every
 * boolean callback returns false, so a subclass overrides only the notifications it needs.
 */
package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.Constants.UserInteractionType;
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

public class WiredConsoleCallbackAdapter<SD extends StreamData, ED extends EngineData, WD extends WorkoutData, CONF extends ProgramConfig<?>> implements WiredConsoleCallback<SD, ED, WD, CONF> {

    /**
     * Empty bodies like this one discard the event; override to react to workout state changes.
     */
    @Override
    public void onWorkoutStateChange(NlsWorkoutState state) {

    }

    @Override
    public void onConnectionStateChanged(WiredConnectionState wiredConnectionState) {

    }

    @Override
    public boolean onResponse(String data) {
        // All four boolean callbacks, onResponse, onUserInteraction, onSystemDataAvailable and
        // onErrorLogAvailable, answer false unless overridden.
        return false;
    }

    @Override
    public void onProgramConfigChanged(CONF data) {

    }

    @Override
    public boolean onUserInteraction(UserInteractionType type, float age) {
        return false;
    }

    @Override
    public void onWorkoutComplete(WD data) {

    }

    @Override
    public void onEngineData(ED data) {

    }

    @Override
    public boolean onSystemDataAvailable(SystemData systemData) {
        return false;
    }

    @Override
    public void onStreamDataAvailable(SD data) {

    }

    @Override
    public boolean onErrorLogAvailable(ErrorLog errorLog) {
        // False here matches what AsyncWiredConsoleCallback returns when its delegate throws.
        return false;
    }
}
