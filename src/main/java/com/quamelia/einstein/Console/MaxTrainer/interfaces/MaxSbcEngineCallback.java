/*
 * Combines into one listener type the workout-state, stream-data, engine-data, workout-complete,
 * hardware and program-config callbacks, binding the generic ones to the MaxTrainer data types.
 */
package com.quamelia.einstein.Console.MaxTrainer.interfaces;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalWorkoutData;
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;

/**
 * Declares no methods of its own, so an implementer must supply every method of all six parent
 * interfaces, including notifyResistanceChange.
 */
public interface MaxSbcEngineCallback extends WorkoutStateChangeCallback, StreamDataCallback<MTotalStreamData>,
        EngineDataCallback<MTotalEngineData>, WorkoutCompleteCallback<MTotalWorkoutData>, MaxSbcHardwareCallback,
        ProgramConfigChangedCallback<MTProgramConfig> {
}
