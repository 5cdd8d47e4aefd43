package com.quamelia.runsocial;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Ordered list of sub-intervals, written in the binary layout described at getSerializationSize.
 */
public class WorkoutProgram {
  /**
   * List of the workout sub-intervals.
   */
  private List<WorkoutSubInterval> mSubIntervalList;

  public WorkoutProgram(List<WorkoutSubInterval> subIntervalList) {
    mSubIntervalList = subIntervalList;
  }

  public List<WorkoutSubInterval> getSubIntervalList() {
    return mSubIntervalList;
  }

  /**
   * Workout Program Serialization:
   * <p>
   * int32: Sub-Interval Count
   * <p>
   * - List of Sub-Intervals:
   * <p>
   * int32, Sub-Interval Type
   * int32, Interval State
   * int32, Program Interval
   * <p>
   * - Sub-Interval Data based on type:
   * <p>
   * -- {@link WorkoutSubInterval#INTERVAL_TYPE_BASE}: No additional data required
   * -- {@link WorkoutSubInterval#INTERVAL_TYPE_TIME_TARGET}:
   * int32, Resistance
   * int32, Time in Seconds
   * double, Disp Target
   * double, Disp Target Range Min
   * double, Disp Target Range Max
   * -- {@link WorkoutSubInterval#INTERVAL_TYPE_TIME}:
   * int32, Resistance
   * int32, Time in Seconds
   * -- {@link WorkoutSubInterval#INTERVAL_TYPE_CALORIE}:
   * int32, Resistance
   * double, Calorie Target
   */
  public int getSerializationSize() {
    // Example: one time interval (20 bytes) and one calorie interval (24 bytes) give 4 + 20 + 24 =
    // 48.
    int serializationSize = 4; // sub-interval count

    for (WorkoutSubInterval subInterval : mSubIntervalList) {
      serializationSize += subInterval.getSerializationSize();
    }

    return serializationSize;
  }

  /**
   * The buffer needs at least getSerializationSize() bytes remaining, or ByteBuffer throws
   * BufferOverflowException. Values use the buffer's byte order.
   */
  public void serializeInto(ByteBuffer buffer) {
    buffer.putInt(mSubIntervalList.size());

    for (WorkoutSubInterval subInterval : mSubIntervalList) {
      subInterval.serializeInto(buffer);
    }
  }
}
