/*
 * Lists FTMS status opcode bytes. 0xFF is stored as the signed byte -1, so it matches a received
 * byte when both are compared as bytes. getByte returns the given constant's own value.
 */
package com.quamelia.einstein.Comm.BLE.FTMS;

public class Status
{
    public enum OpCode
    {
        Reserved((byte)0x00),
        TargetResistanceChanged((byte)0x07),
        ControlPermissionLost((byte)0xFF);

        private final byte value;

        OpCode(int byteVal)
        {
            value = (byte) byteVal;
        }

        public static byte getByte(OpCode op)
        {
            for (OpCode c : values())
            {
                if (c.value == op.value)
                    return c.value;
            }
            throw new RuntimeException("No matching op code!");
        }
    }
}
