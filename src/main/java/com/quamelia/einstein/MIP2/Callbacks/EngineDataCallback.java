package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.EngineData;

/**
 * The type parameter matches the console's own EngineData subtype within ConsoleCallback.
 */
public interface EngineDataCallback<T extends EngineData> {
    /**
     * Notification of current data from the console engine.
     *
     * @param data {@link EngineData} instance of the current data from the console engine
     */
    void onEngineData(T data);
}
