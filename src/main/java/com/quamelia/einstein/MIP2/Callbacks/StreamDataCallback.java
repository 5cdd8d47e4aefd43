package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.StreamData;

/**
 * Notification of current stream data from the console.
 *
 * @param <T> type of {@link StreamData} that data instance belongs to
 */
public interface StreamDataCallback<T extends StreamData> {

    /**
     * Notification of current stream data from the console.
     *
     * @param data {@link StreamData} instance
     */
    void onStreamDataAvailable(T data);
}
