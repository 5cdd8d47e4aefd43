/*
 * Builds FTMS control-point request packets and names the opcode and result-code bytes. A caller
 * passes an OpCode and an integer parameter to generateControlPacket. A response is read by taking
 * the byte at INDEX_RESULT_CODE and mapping it with ResultCode.fromByte.
 */
package com.quamelia.einstein.Comm.BLE.FTMS;

public class ControlPoint
{
    public enum OpCode
    {
        RequestControl((byte)0x0),
        SetTargetIncline((byte)0x03),
        SetTargetResistance((byte)0x4),
        SetTargetPower((byte)0x5),
        Response((byte)0x80);

        private final byte value;

        OpCode(int byteVal)
        {
            value = (byte) byteVal;
        }

        /**
         * For any non-null op the loop finds op itself, so this returns op's own byte and the
         * throw is not reached.
         */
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

    public enum ResultCode
    {
        Reserved((byte)0x0),
        Success((byte)0x1),
        NotSupported((byte)0x2),
        IncorrectParameter((byte)0x3),
        OperationFailed((byte)0x4),
        ControlNotAllowed((byte)0x5);

        private final byte value;

        ResultCode(int byteVal)
        {
            value = (byte) byteVal;
        }

        /**
         * An unlisted byte, for example 0x06, throws instead of returning null, so a caller
         * parsing a response must expect a RuntimeException.
         */
        public static ResultCode fromByte(byte b)
        {
            for (ResultCode c : values())
            {
                if (c.value == b)
                    return c;
            }
            throw new RuntimeException("No ResultCode matching " + b);
        }
    }

    // Indices of response contents
    public static final int INDEX_RESPONSE_CODE = 0;
    public static final int INDEX_REQUEST_CODE  = 1;
    public static final int INDEX_RESULT_CODE   = 2;

    /**
     * Only the resistance and power opcodes are encoded: the opcode, then param as 16 bits with
     * the low byte first, and higher bits dropped. For SetTargetPower with 250 the packet is
     * {0x05, 0xFA, 0x00}; any other opcode throws.
     */
    public static byte[] generateControlPacket(OpCode op, int param)
    {
        byte opByte = OpCode.getByte(op);

        switch (op)
        {
            case SetTargetResistance:
            case SetTargetPower:
                byte byte0 = (byte)(param & 0xFF);
                byte byte1 = (byte)((param >> 8) & 0xFF);
                return new byte[] {opByte, byte0, byte1};

            default:
                throw new RuntimeException("Op Code not supported");
        }
    }
}
