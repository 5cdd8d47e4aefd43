package com.quamelia.runsocial;

import java.nio.ByteBuffer;

/**
 * Like WorkoutSubIntervalTime, followed by three doubles: the displacement target and its minimum
 * and maximum.
 */
public class WorkoutSubIntervalTimeTarget extends WorkoutSubInterval {
  /** Resistance level to set for this interval. */
  private int mResistance;

  /** Time (in seconds) for which to complete this interval. */
  private int mTimeInSeconds;

  private double mDispTarget;
  private double mDispTargetRangeMin;
  private double mDispTargetRangeMax;

  public WorkoutSubIntervalTimeTarget(@IntervalState int intervalState, int programInterval,
                                      int resistance, int timeInSeconds, double dispTarget,
                                      double dispTargetRangeMin, double dispTargetRangeMax) {
    super(intervalState, INTERVAL_TYPE_TIME_TARGET, programInterval);

    mResistance = resistance;
    mTimeInSeconds = timeInSeconds;
    mDispTarget = dispTarget;
    // Values are stored as given, and nothing checks that min <= target <= max.
    mDispTargetRangeMin = dispTargetRangeMin;
    mDispTargetRangeMax = dispTargetRangeMax;
  }

  public int getResistance() {
    return mResistance;
  }

  public int getTimeInSeconds() {
    return mTimeInSeconds;
  }

  public double getDispTarget() {
    return mDispTarget;
  }

  public double getDispTargetRangeMin() {
    return mDispTargetRangeMin;
  }

  public double getDispTargetRangeMax() {
    return mDispTargetRangeMax;
  }

  /**
   * Extra bytes are 4 + 4 + 3 × 8 = 32, so the total is 12 + 32 = 44.
   */
  @Override
  public int getSerializationSize() {
    // 4-byte: Resistance,
    // 4-byte: Time Target in Seconds,
    // 8-byte: Cumulative Displacement Target,
    // 8-byte: Cumulative Displacement Target Minimum Range,
    // 8-byte: Cumulative Displacement Target Maximum Range

    return super.getSerializationSize() + 32;
  }

  @Override
  public void serializeInto(ByteBuffer buffer) {
    super.serializeInto(buffer);

    // Order is resistance, time, target, min, max, matching the documented layout and the
    // constructor's argument order.
    buffer.putInt(mResistance);
    buffer.putInt(mTimeInSeconds);
    buffer.putDouble(mDispTarget);
    buffer.putDouble(mDispTargetRangeMin);
    buffer.putDouble(mDispTargetRangeMax);
  }
}
