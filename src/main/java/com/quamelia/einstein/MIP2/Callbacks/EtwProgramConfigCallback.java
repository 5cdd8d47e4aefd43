package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

/**
 * Functional interface for the callback to be notified about the program config
 * that has been sent to the console.
 *
 * @param <T> {@link ProgramConfig} type of the program config
 */
public interface EtwProgramConfigCallback<T extends ProgramConfig> {
    /**
     * Uses the raw ProgramConfig bound, unlike ConsoleCallback, which constrains its sub-interval
     * type.
     */
    void onProgramConfig(T programConfig);
}
