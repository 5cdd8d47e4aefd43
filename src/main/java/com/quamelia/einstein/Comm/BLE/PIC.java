package com.quamelia.einstein.Comm.BLE;

import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The protocol of the PIC consoles (T216/T116, MY18 treadmills, BXT8) over BLE.
 * <p>
 * A command (see Request) and the data record answering it share one header: length, sequence id,
 * checksum, a status byte (zero in a command, the ERROR_STATUS in a record) and the command code.
 * The rest is a list of parameters, each a DATA_TYPE id byte followed by its value, big endian,
 * in the size the type gives. The checksum makes all bytes of a packet sum to 0 mod 256.
 * <p>
 * A stream packet is [sequence id][length][checksum][fields] and reaches the app in fragments,
 * each starting with the packet's sequence id and length; fragments after the first carry only
 * fields.
 */
public class PIC
{
    private static final int HEADER_SIZE = 5;
    private static final int ERROR_STATUS_POS = 3;
    private static final int STRING_SIZE = 16;

    public enum COMMAND_CODE
    {
        GET_STATUS(0x01),
        OBTAIN_PRODUCT_DATA(0x02),
        OBTAIN_SYSTEM_DATA(0x03),
        SET_DATE_TIME(0x04),
        OBTAIN_USER_DATA(0x05),
        OBTAIN_WORKOUT_DATA(0x06),
        READ_PAGE_DATA(0x07),
        CLEAR_NVM_ACTIVITY_FLAGS(0x08),
        STREAM_WORKOUT_DATA(0x09),
        STREAM_STOP(0x0A),
        SET_STREAM_DIVIDER(0x0B),
        SET_RESISTANCE(0x0C);

        private final byte code;

        COMMAND_CODE(int code)
        {
            this.code = (byte) code;
        }

        public byte type()
        {
            return code;
        }

        /**
         * Returns null for an unknown code.
         */
        public static COMMAND_CODE fromByte(byte code)
        {
            for (COMMAND_CODE c : values())
            {
                if (c.code == code) return c;
            }
            return null;
        }
    }

    public enum ERROR_STATUS
    {
        NO_ERROR,
        ERROR;

        static ERROR_STATUS fromByte(byte status)
        {
            return status == 0 ? NO_ERROR : ERROR;
        }
    }

    /**
     * Parameter ids and the byte size of their values. Size 0 marks a text of STRING_SIZE bytes,
     * padded with zeros.
     */
    public enum DATA_TYPE
    {
        UINT8_T(0x01, 1),
        DATE(0x02, 4),
        TIME(0x03, 4),
        USER_INDEX(0x04, 1),
        INTERVAL_MULTIPLIER(0x05, 1),
        SAMPLE_RESISTANCE(0x06, 1),
        PRODUCT_HARDWARE_VARIANT(0x07, 1),
        PRODUCT_MANUFACTURER_NAME(0x08, 0),
        PRODUCT_MODEL_NAME(0x09, 0),
        FIRMWARE_VERSION(0x0A, 2),
        SYSTEM_MAX_USERS(0x0B, 1),
        USER_NAME(0x0C, 0),
        USER_AGE(0x0D, 1),
        USER_WEIGHT(0x0E, 2),
        USER_UNITS(0x0F, 1),
        USER_NUMBER_WORKOUT_RECORDS(0x10, 2),
        WORKOUT_RECORD_INDEX(0x11, 2),
        WORKOUT_RECORD_ID(0x12, 2),
        PROGRAM_ID(0x13, 1),
        WORKOUT_DATE(0x14, 4),
        WORKOUT_FINISH_TIME(0x15, 4),
        WORKOUT_DELTA_TIME(0x16, 4),
        WORKOUT_ELAPSED_TIME(0x17, 4),
        WORKOUT_CALORIES(0x18, 2),
        WORKOUT_DISTANCE(0x19, 2),
        WORKOUT_AVG_SPEED(0x1A, 2),
        WORKOUT_AVG_INCLINE(0x1B, 1),
        WORKOUT_AVG_HEART_RATE_BMP(0x1C, 1),
        WORKOUT_AVG_HEART_RATE_SEC(0x1D, 2),
        WORKOUT_MAX_HEART_RATE(0x1E, 1),
        WORKOUT_AVG_HEART_ZONE(0x1F, 1),
        WORKOUT_AVG_BURN_RATE(0x20, 2),
        WORKOUT_MAX_BURN_RATE(0x21, 2),
        FITNESS_SCORE(0x22, 1),
        FITNESS_SCORE_MOTIVATIONAL_MSG(0x23, 1);

        private final byte id;
        private final int size;

        DATA_TYPE(int id, int size)
        {
            this.id = (byte) id;
            this.size = size;
        }

        static DATA_TYPE fromByte(byte id)
        {
            for (DATA_TYPE t : values())
            {
                if (t.id == id) return t;
            }
            return null;
        }

        int valueSize()
        {
            return size == 0 ? STRING_SIZE : size;
        }
    }

    /**
     * Sum of all bytes, so that the checksum byte brings it to 0 mod 256.
     */
    static boolean sumsToZero(byte[] packet)
    {
        int sum = 0;
        for (byte b : packet) sum += b & 0xFF;
        return (sum & 0xFF) == 0;
    }

    /**
     * One parameter of a command. The value is a Byte, Short, Integer or String, sent in its type's
     * size.
     */
    public static class CommandParameter
    {
        public final DATA_TYPE type;
        public final Object value;

        public CommandParameter(DATA_TYPE type, Object value)
        {
            this.type = type;
            this.value = value;
        }

        public byte[] valueToByteArray()
        {
            byte[] bytes = new byte[1 + type.valueSize()];
            bytes[0] = type.id;
            if (value instanceof String)
            {
                byte[] text = ((String) value).getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(text, 0, bytes, 1, Math.min(text.length, STRING_SIZE));
            }
            else
            {
                long number = ((Number) value).longValue();
                for (int i = type.size; i > 0; i--)
                {
                    bytes[i] = (byte) number;
                    number >>= 8;
                }
            }
            return bytes;
        }
    }

    /**
     * A console's answer to a command, read from the data record characteristic. Numbers are held
     * as Integer (unsigned), texts as String.
     */
    public static class DataRecord implements Serializable
    {
        public byte sequenceId;
        public COMMAND_CODE commandCode;
        public ERROR_STATUS error = ERROR_STATUS.NO_ERROR;
        public HashMap<DATA_TYPE, Object> mMapTypeData = new HashMap<>();

        public DataRecord()
        {
        }

        public DataRecord(DataRecord other)
        {
            sequenceId = other.sequenceId;
            commandCode = other.commandCode;
            error = other.error;
            mMapTypeData = new HashMap<>(other.mMapTypeData);
        }

        /**
         * Reads parameters up to the record's length byte. An unknown parameter id ends the
         * reading, since its size is unknown.
         */
        public DataRecord(byte[] bytes)
        {
            sequenceId = bytes[Request.COMMAND_SEQUENCE_ID_BYTE_POS];
            error = ERROR_STATUS.fromByte(bytes[ERROR_STATUS_POS]);
            commandCode = COMMAND_CODE.fromByte(bytes[Request.COMMAND_REQUEST_CODE_POS]);
            int end = Math.min(bytes[Request.COMMAND_LENGTH_BYTE_POS] & 0xFF, bytes.length);
            int p = HEADER_SIZE;
            while (p < end)
            {
                DATA_TYPE type = DATA_TYPE.fromByte(bytes[p++]);
                if (type == null || p + type.valueSize() > end) break;
                if (type.size == 0)
                {
                    String text = new String(bytes, p, STRING_SIZE, StandardCharsets.US_ASCII);
                    int nul = text.indexOf('\0');
                    mMapTypeData.put(type, nul < 0 ? text : text.substring(0, nul));
                }
                else
                {
                    int number = 0;
                    for (int i = 0; i < type.size; i++) number = (number << 8) | (bytes[p + i] & 0xFF);
                    mMapTypeData.put(type, number);
                }
                p += type.valueSize();
            }
        }

        public Object get(DATA_TYPE type)
        {
            return mMapTypeData.get(type);
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder("PIC data record " + commandCode + " seq " + sequenceId + " " + error);
            for (Map.Entry<DATA_TYPE, Object> entry : mMapTypeData.entrySet())
            {
                sb.append("\n").append(entry.getKey().name()).append(": ").append(entry.getValue());
            }
            return sb.toString();
        }
    }

    /**
     * Announces that the answer to a command is ready: byte 0 is the command's sequence id, byte 1
     * its code.
     */
    public static class AcknowledgeRecord
    {
        public final byte sequenceId;
        public final COMMAND_CODE commandCode;

        public AcknowledgeRecord(byte[] bytes)
        {
            sequenceId = bytes[0];
            commandCode = COMMAND_CODE.fromByte(bytes[1]);
        }
    }

    /**
     * A workout stream sample. Fields after the 3-byte header: phase (uint8), user index (uint8),
     * program id (uint8), elapsed and active time in seconds (uint16 each), calories (uint16),
     * heart rate (uint8), speed in hundredths of mph (uint16), incline in percent (int8) and burn
     * rate in hundredths of calories per minute (uint16).
     */
    public static class StreamData
    {
        private static final int SEQUENCE_ID_POS = 0;
        private static final int LENGTH_POS = 1;
        private static final int FIELDS_POS = 3;

        public int phase;
        public int userIndex;
        public int programId;
        public int elapsedTime;
        public int activeTime;
        public int calories;
        public int heartRate;
        public double speed;
        public int incline;
        public double burnRate;

        public StreamData(byte[] packet)
        {
            int p = FIELDS_POS;
            phase = BytesUtil.decodeUint8(packet, p++);
            userIndex = BytesUtil.decodeUint8(packet, p++);
            programId = BytesUtil.decodeUint8(packet, p++);
            elapsedTime = BytesUtil.decodeUint16(packet, p);
            p += 2;
            activeTime = BytesUtil.decodeUint16(packet, p);
            p += 2;
            calories = BytesUtil.decodeUint16(packet, p);
            p += 2;
            heartRate = BytesUtil.decodeUint8(packet, p++);
            speed = BytesUtil.decodeUint16(packet, p) / 100.0;
            p += 2;
            incline = BytesUtil.decodeInt8(packet, p++);
            burnRate = BytesUtil.decodeUint16(packet, p) / 100.0;
        }

        /**
         * True when the fragment continues the packet in the accumulator (same sequence id).
         */
        public static boolean isPartOfSamePacket(byte[] accumulator, byte[] fragment)
        {
            return accumulator != null && fragment != null && fragment.length > FIELDS_POS - 1
                    && !isPacketComplete(accumulator)
                    && accumulator[SEQUENCE_ID_POS] == fragment[SEQUENCE_ID_POS];
        }

        /**
         * Appends the fragment's fields to the accumulator.
         */
        public static byte[] accumulate(byte[] accumulator, byte[] fragment)
        {
            byte[] packet = new byte[accumulator.length + fragment.length - LENGTH_POS - 1];
            System.arraycopy(accumulator, 0, packet, 0, accumulator.length);
            System.arraycopy(fragment, LENGTH_POS + 1, packet, accumulator.length, fragment.length - LENGTH_POS - 1);
            return packet;
        }

        public static boolean isPacketComplete(byte[] accumulator)
        {
            return accumulator != null && accumulator.length > LENGTH_POS
                    && accumulator.length >= (accumulator[LENGTH_POS] & 0xFF);
        }

        public static boolean isChecksumVerified(byte[] packet)
        {
            return sumsToZero(packet);
        }
    }

    public static class DateTimeException extends RuntimeException
    {
        public DateTimeException(String message)
        {
            super(message);
        }
    }

    public static class UserIdException extends RuntimeException
    {
        public UserIdException(String message)
        {
            super(message);
        }
    }
}
