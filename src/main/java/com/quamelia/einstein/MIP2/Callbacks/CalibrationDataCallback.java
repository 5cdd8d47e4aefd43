/*
 * Listener told both whether calibration is done and whether it is needed.
 */
package com.quamelia.einstein.MIP2.Callbacks;

public interface CalibrationDataCallback {
    void onCalibrationDataAvailable(boolean isCalibrated, boolean needsCalibration);
}
