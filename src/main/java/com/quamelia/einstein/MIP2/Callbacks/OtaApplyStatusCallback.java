package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus;

/**
 * Notification of console status update during OTA update.
 */
public interface OtaApplyStatusCallback {

    /**
     * Notification of an OTA status update for the specified OTA status, current progress
     * percent, and error code.
     *
     * @param status   the current update status
     * @param percent  the current progress percent
     * @param errCode  an error code
     */
    void onOTAApplyStatus(final NlsOTAApplyStatus status,
                          final double percent,
                          final int errCode);
}
