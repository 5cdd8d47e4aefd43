package com.quamelia.einstein.Console.Base.Callbacks;

import com.quamelia.einstein.Console.FtmsConsole.DataTypes.HeartRateData;

/**
 * Notification of a heart rate measurement.
 */
public interface BleHeartRateAvailableCallback {

    void onHeartRateDataAvailable(HeartRateData heartRateData);
}
