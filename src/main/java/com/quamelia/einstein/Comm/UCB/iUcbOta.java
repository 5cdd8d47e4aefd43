/*
 * A contract for running an OTA transfer from a folder path and a manifest path. It hands out
 * UcbMsgNvramLogicalWrite packets one at a time through getNext and checks against a MsgBleAck
 * whether another packet is ready. It also tracks the in-progress flag, which it clears without a
 * success result.
 */
package com.quamelia.einstein.Comm.UCB;

import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgNvramLogicalWrite;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;

public interface iUcbOta {

    void setIsInOTA();

    void clearIsInOTA();

    boolean isInOTA();

    UcbMsgNvramLogicalWrite getNext();

    boolean isPacketAvailable(MsgBleAck input);

    void execute(String folderPath, String manifestPath);

    void handleOTASessionControl(UcbMsgOtaSessionControl msg);

    void handleDisconnect();

}
