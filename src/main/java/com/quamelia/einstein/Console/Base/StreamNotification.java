/*
 * Base for stream notification messages: it fixes the message id to STREAM_NTFCN and derives the
 * raw id byte from that id, while subclasses supply byte decoding, size and text form.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;

public abstract class StreamNotification extends UcbMsg implements NlsTransport {

    public abstract void setObjectBytes(byte[] objectBytes, int offset);

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.STREAM_NTFCN;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(getMessageId());
    }

    @Override
    public abstract int getSize();

    public abstract String toString();

}
