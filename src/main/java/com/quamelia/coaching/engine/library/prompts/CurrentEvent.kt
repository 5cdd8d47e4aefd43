/*
 * Describes a dated prompt: its id plus an optional month-day range, months, weekday and cap on
 * how often it may be shown, where null means no restriction.
 */
package com.quamelia.coaching.engine.library.prompts

import java.time.DayOfWeek
import java.time.Month
import java.time.MonthDay
import kotlin.ranges.ClosedRange

data class CurrentEvent(
	val promptId: String,
	val dateRange: ClosedRange<MonthDay>? = null,
	val months: List<Month>? = null,
	val dayOfWeek: DayOfWeek? = null,
	val maxOccurrence: Int? = null,
)
