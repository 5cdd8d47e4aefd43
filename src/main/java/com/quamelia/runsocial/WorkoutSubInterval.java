/*
 * Base step of a workout program, holding an interval state, an interval type and a program
 * interval, and writing them into a ByteBuffer as three ints. The calorie, time and time-target
 * subclasses set their type through the protected constructor. Each one writes its extra fields
 * after the base three ints and adds their byte count to getSerializationSize. WorkoutProgram sums
 * these sizes and then calls serializeInto on each step, so every size must equal the bytes that
 * step actually writes.
 */
package com.quamelia.runsocial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public class WorkoutSubInterval {

  public static final int INTERVAL_STATE_SPRINT = 0;
  public static final int INTERVAL_STATE_RECOVER = 1;
  public static final int INTERVAL_STATE_WARMUP = 2;
  public static final int INTERVAL_STATE_COOLDOWN = 3;
  public static final int INTERVAL_STATE_SPRINT_LOW = 4;
  public static final int INTERVAL_STATE_SPRINT_MED = 5;
  public static final int INTERVAL_STATE_WARMUP_OR_COOLDOWN = 6;
  public static final int INTERVAL_STATE_ACTIVE = 7;

  /**
   * The annotation is only a marker with no members. Nothing checks that a value lies in the 0 to
   * 7 state range.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface IntervalState {
  }

  // Default type, set by the public constructor.
  public static final int INTERVAL_TYPE_BASE = 0;

  public static final int INTERVAL_TYPE_TIME_TARGET = 1;

  public static final int INTERVAL_TYPE_TIME = 2;

  public static final int INTERVAL_TYPE_CALORIE = 3;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface IntervalType {
  }

  @IntervalState
  private int mIntervalState = 0;

  @IntervalType
  private int mIntervalType = INTERVAL_TYPE_BASE;

  private int mProgramInterval = 0;

  /**
   * Leaves the type as INTERVAL_TYPE_BASE. The second argument is stored as the program interval.
   */
  public WorkoutSubInterval(@IntervalState int mIntervalState, int nightIntervalOffset) {
    this.mIntervalState = mIntervalState;
    this.mProgramInterval = nightIntervalOffset;
  }

  @IntervalState
  public int getIntervalState() {
    return mIntervalState;
  }

  @IntervalType
  public int getIntervalType() {
    return mIntervalType;
  }

  public int getProgramInterval() {
    return mProgramInterval;
  }

  protected WorkoutSubInterval(@IntervalState int intervalState, @IntervalType int intervalType,
                               int programInterval) {
    mIntervalState = intervalState;
    mIntervalType = intervalType;
    mProgramInterval = programInterval;
  }

  /**
   * Writes the type first, even though the state field is declared before it, so that a reader can
   * tell from the first int how much type-specific data follows.
   */
  public void serializeInto(ByteBuffer buffer) {
    buffer.putInt(mIntervalType);
    buffer.putInt(mIntervalState);
    buffer.putInt(mProgramInterval);
    // int: interval type
    // int: interval state
    // int: program interval
  }

  /**
   * Three 4-byte ints. Subclasses add the size of their own fields to this.
   */
  public int getSerializationSize() {
    return 12;
  }
}
