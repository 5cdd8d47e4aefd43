package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.CalibrationDataCallback;

/**
 * A console that reports the calibration state of its sensors.
 */
public interface SensorCalibrationCapable {

    void setCalibrationDataCallback(CalibrationDataCallback calibrationDataCallback);

    void getSensorCalibrationState();
}
