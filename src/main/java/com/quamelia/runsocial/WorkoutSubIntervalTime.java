package com.quamelia.runsocial;

import java.nio.ByteBuffer;

/**
 * Time sub-interval: the base fields plus resistance and time in seconds, both int32.
 */
public class WorkoutSubIntervalTime extends WorkoutSubInterval {
  /** Resistance level to set for this interval. */
  private int mResistance;

  /** Time (in seconds) for which to complete this interval. */
  private int mTimeInSeconds;

  public WorkoutSubIntervalTime(@IntervalState int intervalState, int programInterval, int resistance,
                                int timeInSeconds) {
    super(intervalState, INTERVAL_TYPE_TIME, programInterval);

    mResistance = resistance;
    mTimeInSeconds = timeInSeconds;
  }

  public int getResistance() {
    return mResistance;
  }

  public int getTimeInSeconds() {
    return mTimeInSeconds;
  }

  /**
   * Total size is 12 + 8 = 20 bytes, and it must match what serializeInto writes.
   */
  @Override
  public int getSerializationSize() {
    // 4-byte: Resistance,
    // 4-byte: Time Target in seconds

    return super.getSerializationSize() + 8;
  }

  @Override
  public void serializeInto(ByteBuffer buffer) {
    super.serializeInto(buffer);

    // Resistance comes before time. Changing the order changes the wire format.
    buffer.putInt(mResistance);
    buffer.putInt(mTimeInSeconds);
  }
}
