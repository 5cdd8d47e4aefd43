/*
 * Builds byte frames for PIC commands. Each frame has a header holding length, sequence id,
 * checksum and command code, followed by up to 14 parameter bytes taken from raw arrays or
 * CommandParameter values. Every assemble overload funnels into the byte-array one, which takes a
 * fresh sequence id and fills in the checksum last. The static accessors read the same header
 * positions back out of a frame.
 */
package com.quamelia.einstein.Comm.BLE;

public class Request
{
    /**
     * Largest whole frame in bytes, header included, so parameters may total at most 14 bytes.
     */
    public static final int MAX_BLE_PACKET_SIZE = 19;
    private static boolean DEBUG;

    public static final int COMMAND_LENGTH_BYTE_POS = 0;
    public static final int COMMAND_SEQUENCE_ID_BYTE_POS = 1;

    /**
     * Byte 3 is never written and stays 0.
     */
    public static final int COMMAND_CHECKSUM_BYTE_POS = 2;
    public static final int COMMAND_REQUEST_CODE_POS = 4;
    public static final int COMMAND_PARAM_BEGIN_POS = 5;

    static volatile byte mSequenceId;

    /**
     * Ids run 1, 2 up to 127 and then wrap to 0, so the first frame carries 1. The method is
     * synchronized so concurrent callers each get their own increment.
     */
    private static synchronized byte getSequeceId()
    {
        if (mSequenceId == 127)
        {
            mSequenceId = 0;
        }
        else
        {
            mSequenceId++;
        }
        return mSequenceId;
    }

    static byte generateChecksum(byte[] payload)
    {
        int checksum = 0;
        // the checksum is the two's complement of the byte sum
        for (byte b : payload)
        {
            checksum += b & 0xFF;
        }
        // Example: bytes 5, 1, 0, 0, 0x10 sum to 22, so the checksum is 234 (0xEA), and the frame
        // bytes then sum to 256, which is 0 modulo 256. For sums above 256 the int goes negative,
        // but the byte cast still keeps the right low eight bits.
        return (byte)(256 - checksum);
    }

    public static byte[] assemble(PIC.COMMAND_CODE command)
    {
        return assemble(command, (byte[])null);
    }

    public static byte getSeqId(byte[] payload)
    {
        return payload[COMMAND_SEQUENCE_ID_BYTE_POS];
    }

    public static byte getCmdId(byte[] payload)
    {
        return payload[COMMAND_REQUEST_CODE_POS];
    }

    public static byte[] assemble(PIC.COMMAND_CODE command, PIC.CommandParameter param)
    {
        return assemble(command, param.valueToByteArray());
    }

    /**
     * Parameters are concatenated in argument order.
     */
    public static byte[] assemble(PIC.COMMAND_CODE command, PIC.CommandParameter param1, PIC.CommandParameter param2)
    {
        byte[] params1 = param1.valueToByteArray();
        byte[] params2 = param2.valueToByteArray();
        byte[] params = new byte[params1.length + params2.length];
        System.arraycopy(params1, 0, params, 0, params1.length);
        System.arraycopy(params2, 0, params, params1.length, params2.length);
        return assemble(command, params);
    }

    public static byte[] assemble(PIC.COMMAND_CODE command, PIC.CommandParameter param1, PIC.CommandParameter param2, PIC.CommandParameter param3)
    {
        byte[] params1 = param1.valueToByteArray();
        byte[] params2 = param2.valueToByteArray();
        byte[] params3 = param3.valueToByteArray();
        byte[] params = new byte[params1.length + params2.length + params3.length];
        System.arraycopy(params1, 0, params, 0, params1.length);
        System.arraycopy(params2, 0, params, params1.length, params2.length);
        System.arraycopy(params3, 0, params, params1.length + params2.length, params3.length);
        return assemble(command, params);
    }

    public static byte[] assemble(PIC.COMMAND_CODE command, byte[] params)
    {
        if(DEBUG && params != null)
        {
            for(int i = 0; i < params.length; i++)
            {
                DEBUG_PRINT(Integer.toHexString(params[i]));
            }
        }

        // A frame without parameters is 5 bytes; e.g. 3 parameter bytes give length 8.
        byte length = (params != null) ? (byte) (5 + params.length) : 5;

        // Frames longer than 19 bytes return null instead of a frame, and no sequence id is used
        // up.
        if (length < 5 || length > MAX_BLE_PACKET_SIZE)
        {
            return null;
        }

        byte[] ret = new byte[length];
        byte sequenceBuf = getSequeceId();

        ret[COMMAND_LENGTH_BYTE_POS] = length;
        ret[COMMAND_SEQUENCE_ID_BYTE_POS] = sequenceBuf;
        ret[COMMAND_REQUEST_CODE_POS] = command.type();
        if (params != null)
        {
            System.arraycopy(params, 0, ret, COMMAND_PARAM_BEGIN_POS, params.length);
        }
        // Computed last, while the checksum byte is still 0, so the sum covers every other byte of
        // the finished frame.
        ret[COMMAND_CHECKSUM_BYTE_POS] = generateChecksum(ret);

        if(DEBUG)
        {
            for(int i = 0; i < ret.length; i++)
            {
                DEBUG_PRINT(Integer.toHexString(ret[i]));
            }
        }

        return ret;
    }

    private static void DEBUG_PRINT(String message)
    {
    }

    public static PIC.COMMAND_CODE getCommandCode(byte[] packet)
    {
        return PIC.COMMAND_CODE.fromByte(packet[COMMAND_REQUEST_CODE_POS]);
    }
}
