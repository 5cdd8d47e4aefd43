/*
 * Builds the ordered interval list the engine loads. Each sub-interval config joins the interval
 * whose number matches its programInterval, and that interval is created the first time the number
 * appears.
 */
@file:JvmName("WorkoutKt")

package com.evritix.fitnessmachinesdk.api.workout

import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.domain.machine.control.MachineController
import com.evritix.fitnessmachinesdk.domain.workout.interval.Interval
import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalControlProvider

import kotlin.comparisons.compareValues

internal fun WorkoutProgramConfig.getIntervals(
  machineController: MachineController
): List<Interval> {
  val intervals = mutableListOf<Interval>()
  // Sub-interval numbering is kept per interval and starts at 1 when the interval is created
  val subIntervalNumbers = mutableMapOf<Int, Int>()
  subIntervals.forEach { config ->
    val tempInterval = intervals.find { it.intervalNumber == config.programInterval }
    if (tempInterval != null) {
      // getValue cannot miss, because an interval is only found once its number was stored when it
      // was created.
      val subIntervalNumber = subIntervalNumbers.getValue(config.programInterval) + 1
      tempInterval.addSubInterval(config.createSubInterval(subIntervalNumber))
      subIntervalNumbers[config.programInterval] = subIntervalNumber
    } else {
      // The controller must implement IntervalControlProvider for this cast to succeed.
      val newInterval = Interval(
        config.programInterval,
        machineController as IntervalControlProvider
      )
      newInterval.addSubInterval(config.createSubInterval(1))
      intervals.add(newInterval)
      subIntervalNumbers[config.programInterval] = 1
    }
  }

  // Example: programInterval values 3, 1, 3 give interval 3 with sub-intervals 1 and 2 and
  // interval 1 with sub-interval 1; the result is [1, 3].
  intervals.sortWith(object : Comparator<Interval> {
    override fun compare(first: Interval, second: Interval): Int {
      return compareValues(first.intervalNumber, second.intervalNumber)
    }
  })

  return intervals
}
