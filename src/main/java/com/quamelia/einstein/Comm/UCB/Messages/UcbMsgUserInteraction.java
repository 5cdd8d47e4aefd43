/*
 * Decodes the inbound USER_INTERACTION message into an interaction type and a float value. Nothing
 * is sent back, so getSize is 0 and setObjectBytes is empty.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.MIP2.Constants.UserInteractionType;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgUserInteraction extends UcbMsg implements NlsTransport {


    public UserInteractionType interactionType;
    public float value;

    int error = 0;

    public UcbMsgUserInteraction(byte[] payload) {
        try {
            // Byte 0 gives the type through UserInteractionType.fromInt, and the float starts at
            // byte 1. A short payload that throws IndexOutOfBoundsException sets error to 2 and
            // leaves the fields not yet read at their defaults.
            interactionType = UserInteractionType.fromInt(BytesUtil.decodeUint8(payload, 0));
            value = BytesUtil.decodeFloat(payload, 1);

        } catch (IndexOutOfBoundsException fe) {
            error = 2;
        }
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.USER_INTERACTION;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.USER_INTERACTION);
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {

    }

}
