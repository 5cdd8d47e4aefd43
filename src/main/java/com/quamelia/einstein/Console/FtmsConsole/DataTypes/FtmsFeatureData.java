/*
 * Reads a feature characteristic whose first three bytes form a little-endian bit set, and reports
 * which Flag features it marks as supported. isSupported tests one feature's bits, and
 * getSupportedFeatures and toString re-read the bytes on every call.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import java.util.ArrayList;

public class FtmsFeatureData extends CharacteristicData
{
    private static final BleField FLAGS = new BleField(0, 3, false);

    public FtmsFeatureData(byte[] ftmsFeatureCharacteristic)
    {
        super(ftmsFeatureCharacteristic);
    }

    /**
     * Each feature gives its bit index in the 24-bit field and its width in bits; all widths here
     * are 1.
     */
    public static enum Flag
    {
        FEATURE_AVERAGE_SPEED_SUPPORTED(0, 1),
        FEATURE_CADENCE_SUPPORTED(1, 1),
        FEATURE_TOTAL_DISTANCE_SUPPORTED(2, 1),
        FEATURE_INCLINATION_SUPPORTED(3, 1),
        FEATURE_ELEVATION_GAIN_SUPPORTED(4, 1),
        FEATURE_PACE_SUPPORTED(5, 1),
        FEATURE_STEP_COUNT_SUPPORTED(6, 1),
        FEATURE_RESISTANCE_LEVEL_SUPPORTED(7, 1),
        FEATURE_STRIDE_COUNT_SUPPORTED(8, 1),
        FEATURE_EXPENDED_ENERGY_SUPPORTED(9, 1),
        FEATURE_HEART_RATE_SUPPORTED(10, 1),
        FEATURE_METABOLIC_EQUIV_SUPPORTED(11, 1),
        FEATURE_ELAPSED_TIME_SUPPORTED(12, 1),
        FEATURE_REMAINING_TIME_SUPPORTED(13, 1),
        FEATURE_POWER_MEASURE_SUPPORTED(14, 1),
        FEATURE_BELT_FORCE_POWER_SUPPORTED(15, 1),
        FEATURE_USER_DATA_SUPPORTED(16, 1);

        private int index;
        private int bitSize;

        Flag(int index, int bitSize)
        {
            this.index = index;
            this.bitSize = bitSize;
        }
    }

    public int getFlagsField()
    {
        return getRawFieldValue(mCharacteristicData, FLAGS.startByte, FLAGS.byteSize);
    }

    /**
     * The mask gets the low bitSize bits set and stays 1 even for a width of 0. For example, bytes
     * {0x05, 0x04, 0x00} give 0x0405, so average speed (bit 0), total distance (bit 2) and heart
     * rate (bit 10) are supported.
     */
    public boolean isSupported(Flag flag)
    {
        int mask = 0x01;
        for(int bitIndex=0; bitIndex<flag.bitSize; bitIndex++)
            mask |= 0x01 << bitIndex;

        // Shift the flags field to the feature's bit and test it against the mask
        return ((getFlagsField() >> flag.index) & mask) >= 1;
    }

    public ArrayList<Flag> getSupportedFeatures()
    {
        ArrayList<Flag> supportedFeatures = new ArrayList<>();
        for (Flag feature : Flag.values())
        {
            if (isSupported(feature))
                supportedFeatures.add(feature);
        }
        return supportedFeatures;
    }

    @Override
    public String toString()
    {
        StringBuilder strBld = new StringBuilder();

        // Returns "NONE" when no listed bit is set; otherwise it gives one feature name per line
        // in declaration order.
        if(getSupportedFeatures().size() == 0)
            return "NONE";

        for(Flag flag : getSupportedFeatures())
            strBld.append(flag + "\n");

        return strBld.toString();
    }
}
