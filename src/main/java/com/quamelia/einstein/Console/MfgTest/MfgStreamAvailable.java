/*
 * Callback that hands a received MsgMfgStream message to its listener.
 */
package com.quamelia.einstein.Console.MfgTest;

public interface MfgStreamAvailable {
    void onMfgStreamAvailable(MsgMfgStream stream);
}
