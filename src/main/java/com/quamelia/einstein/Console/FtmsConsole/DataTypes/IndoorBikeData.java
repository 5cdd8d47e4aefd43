/*
 * Decodes the FTMS Indoor Bike Data characteristic: a 2-byte flags field followed by optional
 * fields whose presence those flags select. The constructor walks the Flag constants in index
 * order, consuming one flag bit per constant except for the three energy fields, which share one
 * bit. It registers each present field with its running byte offset in mSupportedFields, and the
 * get* accessors then fetch values by Flag through getFieldValue. The *Supported methods test the
 * raw flag bits again rather than looking in the map.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

public class IndoorBikeData extends CharacteristicData {
  protected static final BleField FLAGS = new BleField(0, 2, false);

  /**
   * The constant's index is its position in parse order; byteSize advances the offset, signed and
   * multiplier control decoding, and unit labels the value.
   */
  public enum Flag {
    INSTANT_SPEED(0, 2, false, .01f, "kph"),
    AVERAGE_SPEED(1, 2, false, .01f, "kph"),
    INSTANT_CADENCE(2, 2, false, .5f, "rpm"),
    AVERAGE_CADENCE(3, 2, false, .5f, "rpm"),
    /**
     * Distance is a 3-byte (24-bit) field, the only odd-sized entry.
     */
    TOTAL_DISTANCE(4, 3, false, 1.0f, "meters"),
    /**
     * The only signed field, so negative resistance values decode correctly.
     */
    RESISTANCE_LVL(5, 2, true, 1.0f, ""),
    INSTANT_POWER(6, 2, false, 1.0f, "watts"),
    AVERAGE_POWER(7, 2, false, 1.0f, "watts"),
    /**
     * The six-argument form sets offset for the three energy constants (0, 1, 2), their order
     * within the shared bit; other constants get offset 0.
     */
    EXPENDED_ENERGY(8, 0, 2, false, 1.0f, "calories"),
    ENERGY_PER_HOUR(9, 1, 2, false, 1.0f, "calories per hour"),
    ENERGY_PER_MIN(10, 2, 1, false, 1.0f, "calories per minute"),
    HEART_RATE(11, 1, false, 1.0f, "bpm"),
    MET_EQUIV(12, 1, false, .1f, "metabolic equivalent"),
    ELAPSED_TIME(13, 2, false, 1.0f, "seconds"),
    REMAINING_TIME(14, 2, false, 1.0f, "seconds");

    private int index;
    private int offset;
    private int byteSize;
    private boolean signed;
    private float multiplier;
    private String unit;

    Flag(int index, int size, boolean signed, float multiplier, String unit) {
      this.index = index;
      offset = 0;
      this.byteSize = size;
      this.signed = signed;
      this.multiplier = multiplier;
      this.unit = unit;
    }

    Flag(int index, int offset, int size, boolean signed, float multiplier, String unit) {
      this.index = index;
      this.offset = offset;
      this.byteSize = size;
      this.signed = signed;
      this.multiplier = multiplier;
      this.unit = unit;
    }

    public int getIndex() {
      return index;
    }

    public int getSize() {
      return byteSize;
    }

    public boolean getSigned() {
      return signed;
    }

    public float getMultiplier() {
      return multiplier;
    }

    public String getUnit() {
      return unit;
    }

    public static Flag fromInt(int value) {
        for (Flag f : Flag.values()) {
            if(f.index == value) {
                return f;
            }
        }
        throw new RuntimeException("Index out of range: " + value);
    }
  }

  /**
   * Example with flags 0x0044: speed (bit 0 clear) goes at offset 2; bit 1 is clear, so average
   * speed is skipped; instant cadence (bit 2) goes at offset 4; bits 3 to 5 are clear; instant
   * power (bit 6) goes at offset 6.
   */
  public IndoorBikeData(byte[] characteristicData) {
    super(characteristicData);
    int flags = getFlagsField();

    int fieldOffset = FLAGS.byteSize;
    for (int i = 0; i < Flag.values().length; i++) {
        Flag thisFlag = Flag.fromInt(i);
        // Only the low bit is tested; the shift at the end of each pass brings the next flag bit
        // down.
        int flagValue = flags & 1;
      // INSTANT_SPEED is present when bit 0 (More Data) is clear; every other field when its bit
      // is set.
      if (thisFlag == Flag.INSTANT_SPEED ? flagValue == 0 : flagValue == 1) {
        mSupportedFields.put(
            thisFlag,
            new BleField(
                fieldOffset,
                thisFlag.getSize(),
                thisFlag.getSigned(),
                thisFlag.getMultiplier(),
                thisFlag.getUnit(),
                thisFlag.toString()));
        fieldOffset += thisFlag.getSize();
      }
      // the three energy fields share a single flag bit
      if (thisFlag != Flag.EXPENDED_ENERGY && thisFlag != Flag.ENERGY_PER_HOUR)
        flags = flags >> 1;
    }
  }

  /**
   * Each *Supported method tests the flags bit numbered by the constant's index, less two for the
   * constants after the three energy fields.
   */
  public boolean averageSpeedSupported() {
    return getFlag(mCharacteristicData, Flag.AVERAGE_SPEED.getIndex(), FLAGS.byteSize);
  }

  public boolean instantSpeedSupported() {
    // Matches the constructor: speed is present when bit 0 (More Data) is clear.
    return !getFlag(mCharacteristicData, Flag.INSTANT_SPEED.getIndex(), FLAGS.byteSize);
  }

  public boolean instantCadenceSupported() {
    return getFlag(mCharacteristicData, Flag.INSTANT_CADENCE.getIndex(), FLAGS.byteSize);
  }

  public boolean averageCadenceSupported() {
    return getFlag(mCharacteristicData, Flag.AVERAGE_CADENCE.getIndex(), FLAGS.byteSize);
  }

  public boolean totalDistanceSupported() {
    return getFlag(mCharacteristicData, Flag.TOTAL_DISTANCE.getIndex(), FLAGS.byteSize);
  }

  public boolean resistanceLevelSupported() {
    return getFlag(mCharacteristicData, Flag.RESISTANCE_LVL.getIndex(), FLAGS.byteSize);
  }

  public boolean instantPowerSupported() {
    return getFlag(mCharacteristicData, Flag.INSTANT_POWER.getIndex(), FLAGS.byteSize);
  }

  public boolean averagePowerSupported() {
    return getFlag(mCharacteristicData, Flag.AVERAGE_POWER.getIndex(), FLAGS.byteSize);
  }

  public boolean expendedEnergySupported() {
    return getFlag(mCharacteristicData, Flag.EXPENDED_ENERGY.getIndex(), FLAGS.byteSize);
  }

  public boolean heartRateSupported() {
    // The three energy fields share one bit, so later indexes run two past their bit.
    return getFlag(mCharacteristicData, Flag.HEART_RATE.getIndex() - 2, FLAGS.byteSize);
  }

  public boolean metabolicEquivalentSupported() {
    return getFlag(mCharacteristicData, Flag.MET_EQUIV.getIndex() - 2, FLAGS.byteSize);
  }

  public boolean elapsedTimeSupported() {
    return getFlag(mCharacteristicData, Flag.ELAPSED_TIME.getIndex() - 2, FLAGS.byteSize);
  }

  public boolean remainingTimeSupported() {
    return getFlag(mCharacteristicData, Flag.REMAINING_TIME.getIndex() - 2, FLAGS.byteSize);
  }

  /**
   * Returns the 2-byte flags field read from offset 0 with the inherited helper.
   */
  public int getFlagsField() {
    return getRawFieldValue(mCharacteristicData, FLAGS.startByte, FLAGS.byteSize);
  }

  /**
   * Absent fields are never put into mSupportedFields, so call the matching *Supported method
   * before relying on any of these getters.
   */
  public BleFieldValue getInstantSpeed() {
    return getFieldValue(Flag.INSTANT_SPEED);
  }

  public BleFieldValue getAverageSpeed() {
    return getFieldValue(Flag.AVERAGE_SPEED);
  }

  public BleFieldValue getInstantCadence() {
    return getFieldValue(Flag.INSTANT_CADENCE);
  }

  public BleFieldValue getAverageCadence() {
    return getFieldValue(Flag.AVERAGE_CADENCE);
  }

  public BleFieldValue getTotalDistance() {
    return getFieldValue(Flag.TOTAL_DISTANCE);
  }

  public BleFieldValue getResistanceLevel() {
    return getFieldValue(Flag.RESISTANCE_LVL);
  }

  public BleFieldValue getInstantPower() {
    return getFieldValue(Flag.INSTANT_POWER);
  }

  public BleFieldValue getAveragePower() {
    return getFieldValue(Flag.AVERAGE_POWER);
  }
  
  /**
   * EXPENDED_ENERGY and the two rate getters below all depend on the single shared energy bit.
   */
  public BleFieldValue getTotalEnergy() {
    return getFieldValue(Flag.EXPENDED_ENERGY);
  }

  public BleFieldValue getEnergyPerHour() {
    return getFieldValue(Flag.ENERGY_PER_HOUR);
  }

  public BleFieldValue getEnergyPerMinute() {
    return getFieldValue(Flag.ENERGY_PER_MIN);
  }

  public BleFieldValue getHeartRate() {
    return getFieldValue(Flag.HEART_RATE);
  }

  public BleFieldValue getMetabolicEquiv() {
    return getFieldValue(Flag.MET_EQUIV);
  }

  public BleFieldValue getElapsedTime() {
    return getFieldValue(Flag.ELAPSED_TIME);
  }

  public BleFieldValue getRemainingTime() {
    return getFieldValue(Flag.REMAINING_TIME);
  }

}
