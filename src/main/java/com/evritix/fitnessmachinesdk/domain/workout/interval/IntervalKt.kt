/*
 * Shared placeholder interval that IntervalManager uses when none is running.
 */
@file:JvmName("IntervalKt")

package com.evritix.fitnessmachinesdk.domain.workout.interval

val NullInterval = Interval(0, NullIntervalControlProvider)
