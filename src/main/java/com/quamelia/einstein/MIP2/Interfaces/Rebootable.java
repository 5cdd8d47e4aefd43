package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSbcDisconnect;

/**
 * A console the app can reset, or tell that it is about to disconnect.
 */
public interface Rebootable {

    void resetConsole();

    void intendDisconnectConsole(UcbMsgSbcDisconnect.Reason reason);
}
