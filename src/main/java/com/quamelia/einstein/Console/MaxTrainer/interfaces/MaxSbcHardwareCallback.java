/*
 * Callback that reports a newly applied resistance level as an int.
 */
package com.quamelia.einstein.Console.MaxTrainer.interfaces;

public interface MaxSbcHardwareCallback {
    void notifyResistanceChange(int resistanceLevel);
}
