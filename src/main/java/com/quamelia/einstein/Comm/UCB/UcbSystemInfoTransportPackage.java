/*
 * Requests system information under the general MessageIds set, not UcbMessageIds. setObjectBytes
 * writes a four-byte value of zero as the whole payload. getSize returns the same PACKAGE_SIZE, so
 * the size and the bytes written agree.
 */
package com.quamelia.einstein.Comm.UCB;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

class UcbSystemInfoTransportPackage implements NlsTransport
{
    private static final int PACKAGE_SIZE = 4;

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        int dummy = 0;
        BytesUtil.encodeAsUint32(msg, dummy, offset);
    }

    @Override
    public MessageIds getMessageId()
    {
        return MessageIds.MSG_GET_SYSTEM_INFO;
    }

    @Override
    public byte getRawId()
    {
        return MessageIds.getByte(MessageIds.MSG_GET_SYSTEM_INFO);
    }

    @Override
    public int getSize()
    {
        return PACKAGE_SIZE;
    }
}
