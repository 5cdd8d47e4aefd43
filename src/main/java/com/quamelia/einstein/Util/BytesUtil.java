/*
 * Static helpers that turn values into bytes and back: Java serialization of whole objects,
 * fixed-width integer and float packing at a given offset in a byte array, enum bitmasks, and hex
 * or memory-dump text. The integer helpers are big-endian except the reverse decoders, while the
 * float helpers are little-endian. Each array writer returns how many bytes it wrote so the caller
 * can advance its offset. No method keeps state between calls.
 */
package com.quamelia.einstein.Util;

import android.util.Log;

import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8AdaptiveWorkoutSummary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BytesUtil<T> {

    /***************************************************************************************/
    // Serialized object and byte[] conversion methods
    /***************************************************************************************/
    public static byte[] toByteArray(Object opbjectToConvert) throws IOException {
        byte[] messageByteArray = null;
        ByteArrayOutputStream bos = null;
        ObjectOutputStream messageObject = null;
        try {
            bos = new ByteArrayOutputStream();
            messageObject = new ObjectOutputStream(bos);
            // Standard Java serialization requires the object and everything it references to be
            // Serializable, or writeObject throws NotSerializableException. The flush pushes
            // buffered block data into bos before its bytes are read.
            messageObject.writeObject(opbjectToConvert);
            messageObject.flush();
            messageByteArray = bos.toByteArray();
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (messageObject != null)
                messageObject.close();
            if (bos != null)
                bos.close();
        }
        return messageByteArray;
    }

    public static Object toObject(byte[] messageByteArray) throws IOException, ClassNotFoundException {
        Object messageObject = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream inputStream = null;
        try {
            bis = new ByteArrayInputStream(messageByteArray);
            inputStream = new ObjectInputStream(bis);
            // Reverses toByteArray, and throws ClassNotFoundException if the serialized class is
            // not available to this app.
            messageObject = inputStream.readObject();
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (bis != null)
                bis.close();
            if (inputStream != null)
                inputStream.close();
        }
        return messageObject;
    }

    //Encode/Decode U/Int8
    //return number of bytes put in position - 1
    public static int encodeAsUint8(byte input[], int value, int position) {
        // Keeps only the low 8 bits, so 300 is stored as 44. The returned 1 is the byte count the
        // caller uses to advance its offset.
        input[position] = (byte)(value & 0xff);
        return 1;
    }
    public static byte encodeAsUint8(int input) {
        return (byte)(input);
    }

    public static int decodeUint8(byte input[], int position) {
        // Masking gives a value from 0 to 255, so byte 0xFF reads as 255, whereas decodeInt8 keeps
        // the sign and returns -1.
        return input[position] & 0xff;
    }
    public static int decodeInt8(byte input[], int position) {
        return input[position];
    }

    /** Encode/Decode U/Int16 */

    //return number of bytes put in position - 2
    public static int encodeAsUint16(byte input[], int value, int position) {
        // Big-endian: 0x1234 is written as 0x12 then 0x34, and bits above 16 are dropped.
        input[position] = (byte)(value >> 8);
        input[position+1] = (byte)(value >> 0);
        return 2;
    }

    public static byte[] encodeAsUint16(int value) {
        return new byte[] { (byte)(value >> 8), (byte)(value >> 0)};
    }

    public static int decodeUint16(byte input[], int position) {
        // Reads big-endian into the range 0 to 65535. Masking each part stops the sign extension
        // of the high byte from filling the upper bits.
        return ((input[position] << 8) & 0xFF00) | (input[position+1] & 0x00FF);
    }

    public static int reverseDecodeUint16(byte input[], int position) {
        // Little-endian counterpart: bytes 0x34, 0x12 decode to 0x1234, and the final mask clears
        // sign bits carried in from the shifted high byte.
        return ((input[position+1] << 8) | (input[position] & 0xFF)) & 0xFFFF;
    }

    /**Encode/Decode U/Int32 */

    //return number of bytes put in position - 4
    public static int encodeAsUint32(byte input[], int value, int position) {
        // Big-endian with the most significant byte first, so 0x01020304 becomes 01 02 03 04.
        input[position] = (byte)(value >> 24);
        input[position+1] = (byte)(value >> 16);
        input[position+2] = (byte)(value >> 8);
        input[position+3] = (byte)value;
        return 4;
    }

    public static byte[] encodeAsUint32(int value) {
        return new byte[] { (byte)(value >> 24), (byte)(value >> 16), (byte)(value >> 8), (byte)value};
    }

    public static int decodeUint32(byte input[], int position) {

        // Because & binds tighter than |, each shifted byte is masked on its own before the OR.
        // The result is an int, so values of 0x80000000 and above come back negative.
        return ((input[position] << 24) & 0xFF000000) |
                (input[position+1] << 16) & 0x00FF0000 |
                (input[position+2] << 8) & 0x0000FF00 |
                (input[position+3]) & 0x000000FF;
    }

    public static int reverseDecodeUint32(byte input[], int position) {
        // Same as decodeUint32, but reads little-endian, with position holding the lowest byte.
        return ((input[position+3] << 24) & 0xFF000000) |
                (input[position+2] << 16) & 0x00FF0000 |
                (input[position+1] << 8) & 0x0000FF00 |
                (input[position]) & 0x000000FF;
    }

    /**Encode Float (IEEE 754) */

    public static int encodeFloat(byte input[], float value, int position) {
        // Floats are written as raw IEEE 754 bits in little-endian order, the opposite of the
        // integer encoders, so 1.0f (bits 0x3F800000) is written 00 00 80 3F.
        int valueAsInt = Float.floatToIntBits(value);
        input[position] = (byte)valueAsInt;
        input[position+1] = (byte)(valueAsInt >> 8);
        input[position+2] = (byte)(valueAsInt >> 16);
        input[position+3] = (byte)(valueAsInt >> 24);
        return 4;
    }

    public static int encodeFloat(byte input[], double value, int position) {
        // The double is narrowed to float first, so precision beyond float is lost and values
        // outside float range become infinity.
        int valueAsInt = Float.floatToIntBits((float)value);
        input[position] = (byte)valueAsInt;
        input[position+1] = (byte)(valueAsInt >> 8);
        input[position+2] = (byte)(valueAsInt >> 16);
        input[position+3] = (byte)(valueAsInt >> 24);
        return 4;
    }

    public static byte[] encodeFloat(float value) {
        int valueAsInt = Float.floatToIntBits(value);
        return new byte[] { (byte)valueAsInt, (byte)(valueAsInt >> 8), (byte)(valueAsInt >> 16), (byte)(valueAsInt >> 24)};
    }

    public static byte[] encodeFloat(double value) {
        int valueAsInt = Float.floatToIntBits((float)value);
        return new byte[] { (byte)valueAsInt, (byte)(valueAsInt >> 8), (byte)(valueAsInt >> 16), (byte)(valueAsInt >> 24)};
    }

    public static float decodeFloat(byte input[], int position) {

        // Reassembles the little-endian bits written by encodeFloat, so decoding at the same
        // position returns the float that was encoded.
        return Float.intBitsToFloat((
                (input[position+3] << 24) & 0xFF000000) |
                (input[position+2] << 16) & 0x00FF0000 |
                (input[position+1] << 8) & 0x0000FF00 |
                (input[position]) & 0x000000FF
        );
    }

    /**Enum Flags */

    public static int flagsArrayToUint32(List<? extends Enum> enumVals) {
        int temp = 0;
        for (Enum enumVal : enumVals) {
            // Each enum sets the bit at its ordinal, so ordinals 0 and 3 give 9. Duplicates set
            // the same bit and an empty list gives 0. Java uses only the low five bits of a shift
            // distance, so ordinal 32 sets bit 0 again.
            temp |= (1 << enumVal.ordinal());
        }
        return temp;
    }

    public static String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Each byte is copied as one char code rather than converted to hex digits, and
            // negative bytes sign-extend to chars 0xFF80 through 0xFFFF.
            hexChars[j] = (char)bytes[j];
        }
        return new String(hexChars);
    }

    /**
     * ASCII codes of the uppercase hex digits, indexed by nibble value and also searched by
     * hexToByte.
     */
    private static final byte[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    public static byte[] toHex(byte[] bytes) {
        byte[] hexChars = new byte[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            v = bytes[j] & 0xFF;
            // High nibble first: 0x3C yields the ASCII bytes '3' then 'C', so the output is twice
            // the input length.
            hexChars[j * 2] = hexArray[v / 16];
            hexChars[j * 2 + 1] = hexArray[v % 16];
        }
        return hexChars;
    }

    //Converts hex formatted bytes to raw bytes.
    private static byte hexToByte(byte hex) {
        // A linear lookup that returns the nibble value. Lowercase letters and any other byte not
        // in hexArray return -1.
        for (byte i = 0; i < hexArray.length; i++) {
            if (hex == hexArray[i]) {
                return i;
            }
        }

        return -1;
    }

    //Converts hex formatted bytes array to raw bytes.
    public static byte[] hexToBytes(byte[] hex) {
        byte temp[];

        // Two hex characters make one byte, so an odd length is logged and returns null.
        if (hex.length % 2 == 1) {
            Log.e("hexToBytes", "length: " + hex.length + " ODD!!!!");
            return null;
        }

        temp = new byte[hex.length/2];
        for (int i = 0; i < hex.length; i++) {
            byte a = hex[i];
            // Even indexes supply the high nibble and odd indexes the low nibble of the same
            // output byte, so "3C" gives 0x30 + 0x0C = 0x3C.
            if (i % 2 == 1) {
                temp[i/2]+= hexToByte(a) & 0xFF;
            } else {
                temp[i/2]+= (hexToByte(a) << 4) & 0xFF;
            }
        }

        return temp;
    }

    //Converts hex formatted bytes array to raw bytes.
    public static byte[] hexToBytes(Byte[] hex) {
        byte temp[];

        if (hex.length % 2 == 1) {
            Log.e("hexToBytes", "length: " + hex.length + " ODD!!!!");
            return null;
        }

        temp = new byte[hex.length/2];
        for (int i = 0; i < hex.length; i++) {
            // Decodes the same way as the byte[] overload. Each boxed element is unboxed, so a
            // null element throws NullPointerException.
            byte a = hex[i];
            if (i % 2 == 1) {
                temp[i/2]+= hexToByte(a) & 0xFF;
            } else {
                temp[i/2]+= (hexToByte(a) << 4) & 0xFF;
            }
        }

        return temp;
    }

    public static String toMemoryView(byte[] source) {
        ArrayList<Byte> tempArr = new ArrayList<Byte>();
        StringBuilder hexStr = new StringBuilder();

        // Bytes are gathered in groups of four. Each full group is printed in reverse order with
        // two lowercase hex digits per byte, followed by four spaces, so 01 02 03 04 05 becomes
        // "04030201    05" and then CRLF.
        for(int i = 1; i <= source.length; i++) {
            if(i % 4 == 0 && i > 0) {
                tempArr.add(source[i-1]);
                Collections.reverse(tempArr);
                while(tempArr.size() > 0) {
                    hexStr.append(String.format("%02x", tempArr.remove(0)));
                }
                hexStr.append(String.format("    "));
            }
            else {
                tempArr.add(source[i-1]);
            }

        }

        // Reverses and prints any leftover group of fewer than four bytes.
        Collections.reverse(tempArr);
        while(tempArr.size() > 0) {
            hexStr.append(String.format("%02x", tempArr.remove(0)));
        }

        hexStr.append(String.format("\r\n"));
        return hexStr.toString();
    }
}
