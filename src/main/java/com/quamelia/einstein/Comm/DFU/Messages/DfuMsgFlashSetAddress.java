/*
 * Serializes the DFU flash-set-address command into a caller's buffer. getSize tells the caller
 * how many bytes to reserve, and setObjectBytes fills them from iStart.
 */
package com.quamelia.einstein.Comm.DFU.Messages;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.DFU.DfuMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class DfuMsgFlashSetAddress implements ByteTransport
{
    int mFlashAddr;

    public DfuMsgFlashSetAddress(int flashAddr)
    {
        mFlashAddr = flashAddr;
    }

    @Override
    public int getSize()
    {
        // 4 byte header and 4 byte data
        return 8;
    }

    /**
     * The id is written low byte first, so 0x01000420 becomes 0x20, 0x04, 0x00, 0x01. The flash
     * address then fills the next four bytes through BytesUtil, so bytes must hold at least iStart
     * + 8 entries.
     */
    @Override
    public void setObjectBytes(byte[] bytes, int iStart)
    {
        // set header
        bytes[iStart+3] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_SET_ADDRESS_ID) >> 24);
        bytes[iStart+2] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_SET_ADDRESS_ID) >> 16);
        bytes[iStart+1] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_SET_ADDRESS_ID) >>  8);
        bytes[iStart]   = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_SET_ADDRESS_ID));

        BytesUtil.encodeAsUint32(bytes, mFlashAddr, iStart + 4);
    }

    @Override
    public DfuMessageIds getMessageId()
    {
        return DfuMessageIds.DFU_CMD_FLASH_SET_ADDRESS_ID;
    }

    @Override
    public int getRawId()
    {
        return DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_SET_ADDRESS_ID);
    }
}
