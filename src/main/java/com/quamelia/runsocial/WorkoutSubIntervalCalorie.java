/*
 * A calorie-target step that adds a resistance int and a calorie-target double after the base
 * header.
 */
package com.quamelia.runsocial;

import java.nio.ByteBuffer;

public class WorkoutSubIntervalCalorie extends WorkoutSubInterval {
  private int mResistance;
  private double mCalorieTarget;

  public WorkoutSubIntervalCalorie(@IntervalState int intervalState, int programInterval,
                                   int resistance, double calorieTarget) {
    super(intervalState, INTERVAL_TYPE_CALORIE, programInterval);

    mResistance = resistance;
    mCalorieTarget = calorieTarget;
  }

  public int getResistance() {
    return mResistance;
  }

  public double getCalorieTarget() {
    return mCalorieTarget;
  }

  /**
   * 12 bytes for the base header plus 4 for the resistance and 8 for the double makes 24 bytes in
   * all.
   */
  @Override
  public int getSerializationSize() {
    // 4-byte: Resistance
    // 8-byte: Calorie Target

    return super.getSerializationSize() + 12;
  }

  /**
   * The base header must be written first. Resistance then target matches the layout documented in
   * WorkoutProgram.
   */
  @Override
  public void serializeInto(ByteBuffer buffer) {
    super.serializeInto(buffer);

    buffer.putInt(mResistance);
    buffer.putDouble(mCalorieTarget);
  }
}
