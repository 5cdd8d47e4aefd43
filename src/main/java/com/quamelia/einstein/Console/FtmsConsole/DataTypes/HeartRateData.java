/*
 * Parses a heart-rate characteristic payload. It reads the flags byte at offset 0, then walks the
 * Flag constants in index order. For each constant whose masked flag bits are set, it records a
 * BleField at the running byte offset in the inherited mSupportedFields map. Fields that are
 * present therefore sit packed one after another after the flags byte, in Flag index order.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

public class HeartRateData extends CharacteristicData {

  private static final BleField FLAGS = new BleField(0, 1, false);
  private static final BleField HEAR_RATE_VALUE_8 = new BleField(1, 1, false);
  private static final BleField HEAR_RATE_VALUE_16 = new BleField(2, 2, false);
  private static final BleField ENERGY_EXPENDED = new BleField(4, 2, false);
  private static final BleField RR_INTERVAL = new BleField(6, 2, false);

  /**
   * Each constant shifts the flags right by flagIndex and then ANDs with flagSizeBits, which acts
   * as a bit mask rather than a bit count; byteSize is how far the running offset advances when
   * the field is present, and zero means it takes no payload bytes.
   */
  protected enum Flag {
    HEART_RATE_FORMAT(
        0,
        0,
        1,
        1,
        false,
        1.0f,
        "bpm"),
    SENSOR_CONTACT_STATUS(
        1,
        1,
        2,
        0,
        false,
        1.0f,
        "bpm"),
    ENERGY_EXPENDED_STATUS(
        2,
        3,
        1,
        2,
        false,
        1.0f,
        "kJ"),
    RR_INTERVAL(
        3,
        2,
        4,
        2,
        false,
        1.0f / 1024.0f,
        "seconds");

    private int index;
    private int flagIndex;
    private int flagSizeBits;
    private int byteSize;
    private boolean signed;
    private float multiplier;
    private String unit;

    private Flag(
        int index,
        int flagIndex,
        int flagSizeBits,
        int byteSize,
        boolean signed,
        float multiplier,
        String unit) {
      this.index = index;
      this.flagIndex = flagIndex;
      this.flagSizeBits = flagSizeBits;
      this.byteSize = byteSize;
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

    /**
     * Linear search by index; throws RuntimeException when no constant matches, so the
     * constructor's loop from 0 to values().length-1 needs indexes that run contiguously from 0.
     */
    public static Flag fromInt(int value) {
        for (Flag f : Flag.values()) {
            if(f.index == value) {
                return f;
            }
        }
        throw new RuntimeException("Index out of range: " + value);
    }
  }

  private enum Flags {
    HeartRateValueFormat(1),
    SensorContactStatus(1),
    EnergyExpendedStatus(1),
    RRInterval(2);

    int bitFieldSize;

    Flags(int bitFieldSize) {
      this.bitFieldSize = bitFieldSize;
    }

    int getBitFieldSize() {
      return bitFieldSize;
    }

  }

  /**
   * Example with flags 0x11: HEART_RATE_FORMAT gives (0x11>>0)&1=1, so it is placed at offset 1
   * with size 1 and the offset becomes 2; SENSOR_CONTACT_STATUS gives (0x11>>1)&2=0;
   * ENERGY_EXPENDED_STATUS gives (0x11>>3)&1=0; RR_INTERVAL gives (0x11>>2)&4=4, so it is placed
   * at offset 2 with size 2.
   */
  public HeartRateData(byte[] characteristicData) {
    super(characteristicData);
    int flags = getFlagsField();

    int fieldOffset = FLAGS.byteSize;
    for (int i = 0; i < Flag.values().length; i++) {
      Flag thisFlag = Flag.fromInt(i);
      int flagValue = flags >> thisFlag.flagIndex;
      flagValue = flagValue & thisFlag.flagSizeBits;
      // The mask can leave values above 1 (4 in the RR_INTERVAL case), which is why the test is
      // >=1 and not ==1.
      if (flagValue >= 1) {
        mSupportedFields.put(
                thisFlag,
                new BleField(
                        fieldOffset,
                        thisFlag.getSize(),
                        thisFlag.getSigned(),
                        thisFlag.getMultiplier(),
                        thisFlag.getUnit(),
                        thisFlag.toString()));
        fieldOffset += thisFlag.byteSize;
      }
    }
  }

  /**
   * Reads the single flags byte at offset 0 through the inherited raw-field helper.
   */
  public int getFlagsField() {
    return getRawFieldValue(mCharacteristicData, FLAGS.startByte, FLAGS.byteSize);
  }

}
