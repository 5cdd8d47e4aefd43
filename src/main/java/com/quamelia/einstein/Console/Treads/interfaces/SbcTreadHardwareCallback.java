/*
 * Listener for hardware speed changes in mph and incline changes in percent.
 */
package com.quamelia.einstein.Console.Treads.interfaces;

public interface SbcTreadHardwareCallback {
    void onSpeedChanged(float speedMph);

    void onInclineChanged(int percent);
}
