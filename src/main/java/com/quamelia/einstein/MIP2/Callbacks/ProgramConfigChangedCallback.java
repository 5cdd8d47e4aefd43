package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

/**
 * Notification when the program config has changed
 *
 * @param <CONF> {@link ProgramConfig} type used by specific implementation of the console.
 */
public interface ProgramConfigChangedCallback<CONF extends ProgramConfig> {
    /**
     * Notification of the changed {@link ProgramConfig}.
     *
     * @param data {@link ProgramConfig} that has changed
     */
    void onProgramConfigChanged(CONF data);
}
