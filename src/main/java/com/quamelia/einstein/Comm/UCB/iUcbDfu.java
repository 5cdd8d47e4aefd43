/*
 * A contract that tracks an OTA-in-progress flag, clears it with a success result, and handles
 * session-control messages and disconnects.
 */
package com.quamelia.einstein.Comm.UCB;

import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;

public interface iUcbDfu {

    void setIsInOTA();

    void clearIsInOTA(boolean isSuccess);

    boolean isInOTA();

    void handleOTASessionControl(UcbMsgOtaSessionControl msg);

    void handleDisconnect();

}
