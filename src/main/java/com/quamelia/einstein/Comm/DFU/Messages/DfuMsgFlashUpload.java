/*
 * Serializes one DFU flash-upload chunk: a 4-byte header, a length byte, then the first mLength
 * payload bytes, for mLength + 5 bytes in all, as getSize reports.
 */
package com.quamelia.einstein.Comm.DFU.Messages;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.DFU.DfuMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class DfuMsgFlashUpload implements ByteTransport
{
    byte[] mPayload;
    int    mLength;

    public DfuMsgFlashUpload(byte[] payload, int length)
    {
        mPayload = payload;
        mLength = length;
    }

    @Override
    public int getSize()
    {
        // 4 byte header, 1 byte length and payload
        return mLength + 5;
    }

    /**
     * The header is the id low byte first, with mLength + 1 added into its second byte to count
     * the length byte and the payload. For 16 payload bytes the header is 0x20, 0x11, 0x00, 0x02;
     * a sum above 255 keeps only its low 8 bits.
     */
    @Override
    public void setObjectBytes(byte[] bytes, int iStart)
    {
        // set header
        bytes[iStart+3] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_ID) >> 24);
        bytes[iStart+2] = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_ID) >> 16);
        bytes[iStart+1] = (byte)((DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_ID) >>  8) + (mLength + 1));
        bytes[iStart]   = (byte)(DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_ID));

        iStart += 4;

        // Each encode call's return value advances the write position, so the payload follows the
        // length byte directly. payload must hold at least mLength bytes.
        iStart += BytesUtil.encodeAsUint8(bytes, mLength, iStart);

        for (int i = 0; i < mLength; i++)
            iStart += BytesUtil.encodeAsUint8(bytes, mPayload[i], iStart);
    }

    @Override
    public DfuMessageIds getMessageId()
    {
        return DfuMessageIds.DFU_CMD_FLASH_UPLOAD_ID;
    }

    @Override
    public int getRawId()
    {
        return DfuMessageIds.getInt(DfuMessageIds.DFU_CMD_FLASH_UPLOAD_ID);
    }
}
