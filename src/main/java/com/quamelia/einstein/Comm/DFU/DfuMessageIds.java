/*
 * Maps DFU message names to 32-bit ids. getInt returns a constant's own id, and fromInt matches
 * only on the lowest byte.
 */
package com.quamelia.einstein.Comm.DFU;

public enum DfuMessageIds
{
    DFU_CMD_SYSTEM_RESET_ID           (0x00000120),
    DFU_CMD_FLASH_SET_ADDRESS_ID      (0x01000420),
    DFU_CMD_FLASH_UPLOAD_ID           (0x02000020),
    DFU_CMD_FLASH_UPLOAD_FINISH_ID    (0x03000020),

    DFU_RSP_FLASH_SET_ADDRESS_ID      (0x01000220),
    DFU_RSP_FLASH_UPLOAD_ID           (0x02000020),
    DFU_RSP_FLASH_UPLOAD_FINISH_ID    (0x03000020),

    DFU_EVT_BOOT_ID                   (0x000000A0),
    ;

    private final int inputType;

    DfuMessageIds(int input)
    {
        inputType = input;
    }

    public static int getInt(DfuMessageIds msgId)
    {
        for (DfuMessageIds msg : values())
        {
            if (msg.inputType == msgId.inputType)
                return msg.inputType;
        }
        throw new RuntimeException("no msg id!");
    }

    /**
     * Returns the first declared constant whose low byte equals inByte, or null when none does.
     * For example, 0xA0 gives DFU_EVT_BOOT_ID, while 0x20, shared by every other id, gives
     * DFU_CMD_SYSTEM_RESET_ID.
     */
    public static DfuMessageIds fromInt(int inByte)
    {
        for (DfuMessageIds msg : values())
        {
            if ((msg.inputType & 0xFF) == inByte)
                return msg;
        }
        return null;
    }
}
