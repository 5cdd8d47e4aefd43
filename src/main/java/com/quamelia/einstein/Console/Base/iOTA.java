/*
 * Operations a console uses for an OTA session: load a package, track session state, handle acks,
 * session replies and disconnects, and pull write messages.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MsgBleAck;

public interface iOTA
{
    MsgNvramLogicalWrite getNext();

    boolean isInOTA();
    void setIsInOTA();
    void clearIsInOTA();

    void handleDisconnect();
    void handleOTASessionControl(MsgBleOtaSessionControl otaMsg);
    boolean isPacketAvailable(MsgBleAck nlsControlEvent);

    void execute(String fullOTAPath, String console_type_byte);
}
