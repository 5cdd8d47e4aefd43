/*
 * Bundles five listener contracts into one type, each typed with the CBikes data classes: workout
 * state changes, stream data, engine data, workout completion and program config changes. The
 * workout engine sends every one of its notifications through a single instance of this type.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10EngineData;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10StreamData;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10WorkoutData;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;

/**
 * An implementation receives these calls from the engine's tick thread and also from whatever
 * thread calls startWorkout or updateStreamData.
 */
public interface VeloCoreEngineCallback extends WorkoutStateChangeCallback,
                                                StreamDataCallback<C9C10StreamData>,
                                                EngineDataCallback<C9C10EngineData>,
                                                WorkoutCompleteCallback<C9C10WorkoutData>,
                                                ProgramConfigChangedCallback<CBikesProgramConfig> {
}
