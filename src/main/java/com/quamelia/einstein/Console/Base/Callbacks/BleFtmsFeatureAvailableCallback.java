package com.quamelia.einstein.Console.Base.Callbacks;

import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsFeatureData;

/**
 * Notification of the FTMS features a console supports.
 */
public interface BleFtmsFeatureAvailableCallback {

    void onFtmsFeatureAvailable(FtmsFeatureData features);
}
