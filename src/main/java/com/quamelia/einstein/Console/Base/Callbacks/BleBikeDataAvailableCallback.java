package com.quamelia.einstein.Console.Base.Callbacks;

import com.quamelia.einstein.Console.FtmsConsole.DataTypes.IndoorBikeData;

/**
 * Notification of an FTMS indoor bike data sample.
 */
public interface BleBikeDataAvailableCallback {

    void onBikeDataAvailable(IndoorBikeData bikeData);
}
