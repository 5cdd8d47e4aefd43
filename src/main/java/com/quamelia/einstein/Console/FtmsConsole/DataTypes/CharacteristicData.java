/*
 * Decodes a raw BLE characteristic byte array into named, scaled values. Subclass constructors
 * fill mSupportedFields with one BleField per enum key, giving each field's byte offset, width,
 * multiplier and unit. getFieldValue then builds a BleFieldValue, which reads those bytes from
 * mCharacteristicData least significant first and multiplies them. The static helpers also let
 * subclasses read a flags word straight from the array. Out-of-range reads log an error and yield
 * 0 or false rather than throwing.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import android.util.Log;

import java.util.HashMap;
import java.util.Set;

public class CharacteristicData
{
    private static final String TAG = "CharacteristicData";

    /**
     * Locates one value in the byte array and says how to scale it. The three-argument constructor
     * leaves multiplier at 0, so a field built with it decodes to 0 through BleFieldValue; the
     * flags descriptors in the subclasses use only its startByte and byteSize.
     */
    protected static class BleField
    {
        public final int startByte;
        public final int byteSize;
        public final boolean signed;
        public final float multiplier;
        public final String unit;
        public final String name;
        /**
         * When this is short.class the value goes through getShortFieldValue, which sign-extends
         * from bit 15; any other type decodes as an unsigned int.
         */
        public final Class<?> type;

        BleField(int startByte, int byteSize, boolean sign)
        {
            this.startByte = startByte;
            this.byteSize = byteSize;
            this.signed = sign;
            this.multiplier = 0;
            this.unit = "";
            this.name = "";
            this.type = Object.class;
        }

        BleField(int startByte, int byteSize, boolean sign, float multiplier, String unit, String name)
        {
            this.startByte = startByte;
            this.byteSize = byteSize;
            this.signed = sign;
            this.multiplier = multiplier;
            this.unit = unit;
            this.name = name;
            this.type = Object.class;
        }

        BleField(int startByte, int byteSize, boolean sign, float multiplier, String unit, String name, Class<?> dataType)
        {
            this.startByte = startByte;
            this.byteSize = byteSize;
            this.signed = sign;
            this.multiplier = multiplier;
            this.unit = unit;
            this.name = name;
            this.type = dataType;
        }
    }
    protected byte[] mCharacteristicData;
    protected HashMap<Enum, BleField> mSupportedFields;

    public CharacteristicData(byte[] characteristicData)
    {
        mCharacteristicData = characteristicData;
        mSupportedFields = new HashMap<>();
    }

    /**
     * Reads byteSize bytes from offset 0 as a little-endian int and tests one bit; e.g. {0x05}
     * with byteSize 1 and bit 2 gives 0x05 & 0x04, so true. A bit index at or beyond byteSize*8
     * logs and returns false.
     */
    public static boolean getFlag(byte[] byteField, int bitPosition, int byteSize)
    {
        if(bitPosition >= byteSize*8)
        {
            Log.e(TAG, "Bit index out of bounds!");
            return false;
        }

        int field = getRawFieldValue(byteField, 0, byteSize);
        return (field & (1 << bitPosition)) != 0;
    }
    // Many of the values that come from the bus are packed in One-to-Four byte values
    public static int getRawFieldValue(byte[] byteArray, int startByte, int byteSize)
    {
        // Bytes are assembled least significant first, e.g. {0x34, 0x12} from offset 0 with size 2
        // gives 0x1234 = 4660. A range running past the array logs and returns 0, which looks the
        // same as a real zero to callers.
        if(startByte+byteSize > byteArray.length)
        {
            Log.e(TAG, "Byte range out of bounds!");
            return 0;
        }

        int output = 0;
        for(int bytePos=0; bytePos<byteSize; bytePos++)
        {
            int bytePosOffset = startByte + bytePos;
            int byteValue = Byte.toUnsignedInt(byteArray[bytePosOffset]);
            int currentByte = byteValue << (8*bytePos);
            output |= currentByte;
        }
        return output;
    }

    public static short getShortFieldValue(byte[] byteArray, int startByte, int byteSize)
    {
        if(startByte+byteSize > byteArray.length)
        {
            Log.e(TAG, "Byte range out of bounds!");
            return 0;
        }

        // The result is truncated to 16 bits, so for a 2-byte field bit 15 becomes the sign:
        // {0xF6, 0xFF} gives 0xFFF6, which is -10 as a short.
        short output = 0;
        for(int bytePos=0; bytePos<byteSize; bytePos++)
        {
            int bytePosOffset = startByte + bytePos;
            short currentByte = (short) ((byteArray[bytePosOffset] & 0xFF) << (8*bytePos));
            output |= currentByte;
        }

        return output;
    }

    // Returns the value associated with a particular Enum value, doing the unit conversion
    public BleFieldValue getFieldValue(Enum index)
    {
        // An unknown key logs and returns value 0 with unit "N/A" instead of throwing.
        if(!mSupportedFields.containsKey(index))
        {
            Log.e(TAG, "Field " + index.name() + " not found");
            return new BleFieldValue(0, "N/A");
        }

        return new BleFieldValue(mSupportedFields.get(index));
    }

    /**
     * Returns the live map, so changes a caller makes alter what this object decodes.
     */
    public HashMap<Enum, BleField> getSupportedFields()
    {
        return mSupportedFields;
    }

    // Formats the raw data as hex values, followed by each decoded field
    @Override
    public String toString()
    {
        StringBuilder strBld = new StringBuilder();
        // Each byte is printed by Integer.toHexString without zero padding, so 0x05 shows as "5".
        for(int i=0; i<mCharacteristicData.length;i++)
            strBld.append(Integer.toHexString(mCharacteristicData[i] & 0xFF));
        strBld.append("\n");

        // Now decode and display each recognized field
        Set<Enum> keys = mSupportedFields.keySet();
        // Fields appear in HashMap key order, which is neither declaration nor byte order.
        for(Enum index : keys)
        {
            BleFieldValue field = getFieldValue(index);
            strBld.append(mSupportedFields.get(index).name + ": " + field.getValue() + " " + field.getUnit() +"\n");
        }

        return strBld.toString();
    }

    /**
     * A non-static inner class, so it can read the enclosing object's mCharacteristicData. The
     * value is decoded once in the constructor and does not track later changes to the array.
     */
    public class BleFieldValue
    {
        private float value;
        private String unit;

        BleFieldValue(BleField dataField)
        {
            BleField field = dataField;
            int rawValue;

            if(field.type == short.class)
                rawValue = getShortFieldValue(mCharacteristicData, field.startByte, field.byteSize);
            else
                rawValue = getRawFieldValue(mCharacteristicData, field.startByte, field.byteSize);

            // Scaling is a plain multiply; e.g. a raw 1250 with multiplier 0.01 gives 12.5.
            value = rawValue * field.multiplier;
            unit = field.unit;
        }

        BleFieldValue(float value, String unit)
        {
            this.value = value;
            this.unit = unit;
        }

        public float getValue()
        {
            return value;
        }
        public String getUnit()
        {
            return unit;
        }
    }
}
