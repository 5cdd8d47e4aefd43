/*
 * Decodes a cross-trainer data packet in which a 16-bit flags word in bytes 0–1 decides which Flag
 * fields are present and where each one sits. The constructor walks Flag in index order and tests
 * each field against the low bit of a shifting copy of the flags. For each present field it
 * records a BleField at the next free offset, starting at byte 3. The getters read those entries
 * through getFieldValue, so an absent field comes back as 0 with unit "N/A". Every offset depends
 * on all earlier fields, so Flag order, sizes and the shared-bit rule must stay in step.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

public class CrossTrainerData extends CharacteristicData
{
    /**
     * Data fields are laid out from byte 3 onward; byte 2 is never assigned to a field.
     */
    private static final int DEFAULT_BYTE_POSITION = 3;
    protected static final BleField FLAGS = new BleField(0, 2, false);

    public CrossTrainerData(byte[] crxCharacteristic)
    {
        super(crxCharacteristic);

        // Determine the flags byte. This determines what fields we should expect, and, more
        // importantly, where they will be.
        int flags = getFlagsField();
        int bytesUsed = DEFAULT_BYTE_POSITION;
        // Worked case: with flags 0x0006, bit 0 is clear, so speed sits at bytes 3–4. Bit 1 then
        // puts average speed at 5–6, and bit 2 puts the 3-byte total distance at 7–9. With flags
        // 0, only speed is recorded.
        for (int len = 0; len < Flag.values().length; len++)
        {
            Flag dataField = Flag.fromInt(len);

            // Check to see if the state is proper for this field
            // Speed is present when bit 0 (More Data) is clear, every other field when its bit is set
            if (dataField.equals(Flag.INSTANTANEOUS_SPEED) ? (flags & 0x01) == 0 : (flags & 0x01) == 0x01)
            {
                // The new BleField takes the Flag's size, multiplier, unit and type, so
                // INCLINATION and RAMP_ANGLE_SETTING decode as signed shorts.
                BleField field = new BleField(
                        bytesUsed,
                        dataField.getSize(),
                        dataField.getSigned(),
                        dataField.multiplier,
                        dataField.getUnit(),
                        dataField.toString(),
                        dataField.type);
                mSupportedFields.put(dataField, field);

                // Next field starts after this one
                bytesUsed += dataField.getSize();
            }

            // These fields share their flag bit with the following field, so don't advance
            if (dataField == Flag.STEP_PER_MINUTE || dataField == Flag.INCLINATION || dataField == Flag.EXPENDED_ENERGY
                    || dataField == Flag.ENERGY_PER_HOUR)
                continue;

            // Because four fields skip this shift, step rate and average step rate both test
            // original bit 3, and inclination and ramp angle both test bit 6. Expended energy,
            // energy per hour and energy per minute all test bit 10, so heart rate reads bit 11
            // and remaining time reads bit 14.
            flags >>= 1;
        }
    }
    /**
     * The first argument is the decode order used by the constructor, followed by byte width,
     * signedness, the multiplier applied to the raw value and the unit text. Two entries also pass
     * short.class to request signed decoding. The indices run 0 to 18 with no gaps, matching the
     * 19 constants.
     */
    public static enum Flag
    {
        INSTANTANEOUS_SPEED(0, 2, false, 0.01f, "kph"),
        AVERAGE_SPEED(1, 2, false, 0.01f, "kph"),
        TOTAL_DISTANCE(2, 3, false, 1, "metre"),
        STEP_PER_MINUTE(3, 2, false, 1, "step per minute"),
        AVERAGE_STEP_RATE(4, 2, false, 1, "step per minute"),
        STRIDE_COUNT(5, 2, false, .1f, ""),
        ELEVATION(6, 4, false, .1f, "meter"),
        INCLINATION(7, 2, false, .1f, "percentage", short.class),
        RAMP_ANGLE_SETTING(8, 2, false, .1f, "degree", short.class),
        RESISTANCE_LEVEL(9, 2, false, 1, ""),
        INSTANTANEOUS_POWER(10, 2, false, 1, "watts"),
        AVERAGE_POWER(11, 2, false, 1, "watts"),
        EXPENDED_ENERGY(12, 2, false, 1, "kilogram calorie"),
        ENERGY_PER_HOUR(13, 2, false, 1, "kilogram calorie"),
        ENERGY_PER_MIN(14, 1, false, 1, "kilogram calorie"),
        HEART_RATE(15, 1, false, 1, "bpm"),
        MET_EQUIV(16, 1, false, .1f, "metabolic equivalent"),
        ELAPSED_TIME(17, 2, false, 1, "second"),
        REMAINING_TIME(18, 2, false, 1, "second");

        private final int index;
        private final int byteSize;
        private final boolean signed;
        private final float multiplier;
        private final String unit;
        private final Class<?> type;

        Flag(int index, int byteSize, boolean signed, float multiplier, String unit)
        {
            this.index = index;
            this.byteSize = byteSize;
            this.signed = signed;
            this.multiplier = multiplier;
            this.unit = unit;
            this.type = Object.class;
        }

        Flag(int index, int byteSize, boolean signed, float multiplier, String unit, Class<?> dataType)
        {
            this.index = index;
            this.byteSize = byteSize;
            this.signed = signed;
            this.multiplier = multiplier;
            this.unit = unit;
            this.type = dataType;
        }

        public int getIndex()
        {
            return this.index;
        }

        public int getSize()
        {
            return  this.byteSize;
        }

        public boolean getSigned()
        {
            return this.signed;
        }

        public String getUnit()
        {
            return this.unit;
        }

        /**
         * Linear search by index; an unknown index throws RuntimeException, which the
         * constructor's loop never reaches because the indices have no gaps.
         */
        public static Flag fromInt(int index)
        {
            for(Flag field : Flag.values())
            {
                if(field.getIndex() ==  index )
                    return field;
            }
            throw new RuntimeException("Index out of range: " + index);
        }


    }
    /**
     * Reads bytes 0–1 little-endian; e.g. {0x06, 0x00} gives 6.
     */
    public int getFlagsField()
    {
        return getRawFieldValue(mCharacteristicData, FLAGS.startByte, FLAGS.byteSize);
    }

    /**
     * Raw value times 0.01; e.g. raw 1250 gives 12.5 kph.
     */
    public BleFieldValue getInstantaneousSpeed()
    {
        return getFieldValue(Flag.INSTANTANEOUS_SPEED);
    }

    public BleFieldValue getAverageSpeed()
    {
        return getFieldValue(Flag.AVERAGE_SPEED);
    }

    public BleFieldValue getTotalDistance()
    {
        return getFieldValue(Flag.TOTAL_DISTANCE);
    }

    public BleFieldValue getRampAngle()
    {
        return getFieldValue(Flag.RAMP_ANGLE_SETTING);
    }

    /**
     * Signed decoding: raw 0xFFF6 is -10, times 0.1 gives -1.0 percentage.
     */
    public BleFieldValue getInclination()
    {
        return getFieldValue(Flag.INCLINATION);
    }

    public BleFieldValue getResistanceLevel()
    {
        return getFieldValue(Flag.RESISTANCE_LEVEL);
    }

    public BleFieldValue getInstantaneousPower()
    {
        return getFieldValue(Flag.INSTANTANEOUS_POWER);
    }

    public BleFieldValue getAveragePower()
    {
        return getFieldValue(Flag.AVERAGE_POWER);
    }

    public BleFieldValue getTotalEnergy()
    {
        return getFieldValue(Flag.EXPENDED_ENERGY);
    }

    public BleFieldValue getEnergyPerHour()
    {
        return getFieldValue(Flag.ENERGY_PER_HOUR);
    }

    public BleFieldValue getEnergyPerMinute()
    {
        return getFieldValue(Flag.ENERGY_PER_MIN);
    }

    public BleFieldValue getStepPerMinute()
    {
        return getFieldValue(Flag.STEP_PER_MINUTE);
    }

    public BleFieldValue getStrideCount()
    {
        return getFieldValue(Flag.STRIDE_COUNT);
    }

    public BleFieldValue getElapsedTime()
    {
        return getFieldValue(Flag.ELAPSED_TIME);
    }
}
