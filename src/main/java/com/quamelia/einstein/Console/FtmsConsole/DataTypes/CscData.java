package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

/**
 * Decodes cycling speed and cadence data: a 1-byte flags field, then wheel and crank fields packed
 * in Flag index order.
 */
public class CscData extends CharacteristicData
{
    protected static final BleField FLAGS = new BleField(0, 1, false);

    public CscData(byte[] cscCharacteristic)
    {
        super(cscCharacteristic);

        // Determine the flags byte. This determines what fields we should expect, and, more
        // importantly, where they will be.
        int flags = getFlagsField();
        int bytesUsed = FLAGS.byteSize;
        for (int len = 0; len < Flag.values().length; len++)
        {
            Flag dataField = Flag.fromInt(len);

            // Check to see if the state is proper for this field
            if (((flags >> dataField.flagIndex) & 0x01) == 0x01)
            {
                BleField field = new BleField(bytesUsed, dataField.getSize(), dataField.getSigned(), dataField.getMultiplier(),
                        dataField.getUnit(), dataField.toString());
                mSupportedFields.put(dataField, field);

                // Next field starts after this one
                bytesUsed += dataField.getSize();
            }
        }
    }

    /**
     * Event times count in 1/1024 s, so raw 2048 decodes to 2.0 seconds. Index must run from 0
     * without gaps, or fromInt throws.
     */
    public static enum Flag
    {
        CUMUL_WHEEL_REVS(0, 0, 4, false, 1, ""),
        LAST_WHEEL_EVENT_TIME(1, 0, 2, false, 1/1024f, "seconds"),
        CUMUL_CRANK_REVS(2, 1, 2, false, 1, ""),
        LAST_CRANK_EVENT_TIME(3, 1, 2, false, 1/1024f, "seconds");

        private int index;          // Order of the field within the data
        private int flagIndex;      // Bit in the flags byte that enables this field
        private int byteSize;
        private boolean signed;
        private float multiplier;   // Used to do the unit conversion
        private String unit;        // Measurement unit

        Flag(int index, int flagIndex, int byteSize, boolean signed, float multiplier, String unit)
        {
            this.index = index;
            this.flagIndex = flagIndex;
            this.byteSize = byteSize;
            this.signed = signed;
            this.multiplier = multiplier;
            this.unit = unit;
        }

        public int getIndex()
        {
            return this.index;
        }

        public int getSize()
        {
            return this.byteSize;
        }

        public boolean getSigned()
        {
            return this.signed;
        }

        public float getMultiplier()
        {
            return this.multiplier;
        }

        public String getUnit()
        {
            return this.unit;
        }

        public static Flag fromInt(int index)
        {
            for (Flag field : Flag.values())
            {
                if (field.getIndex() == index)
                    return field;
            }
            throw new RuntimeException("Index out of range: " + index);
        }
    }

    public int getFlagsField()
    {
        return getRawFieldValue(mCharacteristicData, FLAGS.startByte, FLAGS.byteSize);
    }
}
