/*
 * Listener with one no-argument notification for a pulled machine safety pin.
 */
package com.quamelia.einstein.MIP2.Callbacks;

public interface EstopCallback {
    void onMachineSafetyPinPulled();
}
