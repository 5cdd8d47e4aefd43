/*
 * Listener for workout helper events: a workout stop, a resistance level change and a replaced
 * program configuration.
 */
package com.quamelia.einstein.Console.MaxTrainer.interfaces;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;

public interface MaxSbcWorkoutHelperListener {
    void notifyWorkoutStop();

    void onResistanceChanged(int resistanceLevel);

    void onProgramConfigChanged(MTProgramConfig programConfig);
}
