/*
 * Listener for three separate update streams, system, Ble and base ID, each reporting integer
 * percent progress or an error string.
 */
package com.quamelia.einstein.MIP2.Callbacks;

public interface FirmwareUpdateCallback {
    void onSystemUpdateProgress(int percent);

    void onSystemUpdateError(String error);

    void onBleUpdateProgress(int percent);

    void onBleUpdateError(String error);

    void onBaseIdUpdateProgress(int percent);

    void onBaseIdUpdateError(String error);
}
