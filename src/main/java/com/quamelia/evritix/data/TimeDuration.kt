/*
 * Pairs a length with its TimeUnit so the amount stays unambiguous.
 */
package com.quamelia.evritix.data

import java.util.concurrent.TimeUnit

data class TimeDuration(
  val time: Long,
  val timeUnit: TimeUnit
)
