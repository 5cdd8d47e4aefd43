package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.FTMSdataEnum;

/**
 * Notification of FTMS data.
 */
public interface FtmsCallback {
    /**
     * Called when FTMS data is available
     *
     * @param type FTMS notification type
     * @param data data represented as a string
     */
    void onFtmsData(FTMSdataEnum type, String data);
}
