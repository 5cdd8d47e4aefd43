/*
 * Serializes the DFU flash-upload-finish command, which carries only its 4-byte header.
 */
package com.quamelia.einstein.Comm.DFU.Messages;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.DFU.DfuMessageIds;

public class DfuMsgFlashUploadFinish implements ByteTransport
{
    public DfuMsgFlashUploadFinish()
    {

    }

    @Override
    public int getSize()
    {
        // 4 byte header and 0 byte data
        return 4;
    }

    /**
     * Writes the id low byte first, giving 0x20, 0x00, 0x00, 0x03 at iStart through iStart + 3.
     * Nothing follows the header, matching the size of 4.
     */
    @Override
    public void setObjectBytes(byte[] bytes, int iStart)
    {
        // set header
        bytes[iStart+3] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_FINISH_ID) >> 24);
        bytes[iStart+2] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_FINISH_ID) >> 16);
        bytes[iStart+1] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_FINISH_ID) >>  8);
        bytes[iStart]   = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_FINISH_ID));

    }

    @Override
    public DfuMessageIds getMessageId()
    {
        return DfuMessageIds.DFU_CMD_FLASH_UPLOAD_FINISH_ID;
    }

    @Override
    public int getRawId()
    {
        return DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_FINISH_ID);
    }
}
