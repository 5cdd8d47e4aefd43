/*
 * Serializes the DFU system-reset command: a 4-byte header plus one data byte taken from the
 * constructor argument, 5 bytes in all.
 */
package com.quamelia.einstein.Comm.DFU.Messages;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.DFU.DfuMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class DfuMsgReset implements ByteTransport
{
    int mDfu;

    public DfuMsgReset(int dfu)
    {
        mDfu = dfu;
    }

    @Override
    public int getSize(){
        return 4 + 1;
    }

    /**
     * The header is the id low byte first: 0x20, 0x01, 0x00, 0x00. mDfu then goes at iStart + 4
     * through BytesUtil.encodeAsUint8, so bytes must hold at least iStart + 5 entries.
     */
    @Override
    public void setObjectBytes(byte[] bytes, int iStart)
    {
        // set header
        bytes[iStart+3] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_SYSTEM_RESET_ID) >> 24);
        bytes[iStart+2] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_SYSTEM_RESET_ID) >> 16);
        bytes[iStart+1] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_SYSTEM_RESET_ID) >>  8);
        bytes[iStart]   = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_SYSTEM_RESET_ID));

        // one byte of data after the header
        BytesUtil.encodeAsUint8(bytes, mDfu, iStart + 4);
    }

    @Override
    public DfuMessageIds getMessageId(){
        return DfuMessageIds.DFU_CMD_SYSTEM_RESET_ID;
    }

    @Override
    public int getRawId(){
        return DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_SYSTEM_RESET_ID);
    }
}
