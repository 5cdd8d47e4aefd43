/*
 * Callback run when a timeout expires without being disarmed.
 */
package com.quamelia.einstein.Util;

public interface NlsOnTimeoutEvent {
    void execute();
}
