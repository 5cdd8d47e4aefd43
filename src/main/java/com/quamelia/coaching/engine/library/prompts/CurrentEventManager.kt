/*
 * Chooses a seasonal or weekday prompt for today and limits how often capped ones repeat.
 * getCurrentEvent keeps the events whose date rules match the current date and whose stored count
 * is below maxOccurrence, then picks one at random. Counts live in SharedPreferenceManager under
 * each promptId and grow only through markOccurrence. A caller must therefore invoke
 * markOccurrence after using an event for the cap to take effect.
 */
package com.quamelia.coaching.engine.library.prompts

import com.quamelia.coaching.engine.library.util.SharedPreferenceManager
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.MonthDay

object CurrentEventManager {
	fun getCurrentEvent(): CurrentEvent? {
		val validEvents = currentEvents.filter { event ->
			validateDate(event) && validateLimit(event)
		}
		// Returns null when no event matches today or every matching capped event has reached its
		// limit.
		return validEvents.randomOrNull()
	}

	fun validateDate(event: CurrentEvent): Boolean {
		// Uses the system clock in the default time zone, so results change at local midnight.
		val date = LocalDate.now()
		val monthMatch = event.months?.contains(date.month) ?: true
		val dayOfWeekMatch = event.dayOfWeek?.let {
			it == date.dayOfWeek
		} ?: true
		// MonthDay compares the month first, then the day, so the range 10/1..10/29 includes both
		// ends and excludes October 30.
		val dateRangeMatch = event.dateRange?.contains(
			MonthDay.of(date.month, date.dayOfMonth)
		) ?: true
		return monthMatch && dayOfWeekMatch && dateRangeMatch
	}

	private fun validateLimit(event: CurrentEvent): Boolean {
		return event.maxOccurrence?.let {
			getOccurrences(event) < it
		} ?: true
	}

	fun markOccurrence(event: CurrentEvent) {
		val count = getOccurrences(event)
		SharedPreferenceManager.saveInt(event.promptId, count + 1)
	}

	private fun getOccurrences(event: CurrentEvent): Int {
		return SharedPreferenceManager.getInt(event.promptId)
	}

	private val currentEvents: List<CurrentEvent> = listOf(
		// October
		CurrentEvent(
			promptId = "healthy_treats_halloween",
			dateRange = MonthDay.of(10, 1)..MonthDay.of(10, 29),
			maxOccurrence = 1,
		),
		CurrentEvent(
			promptId = "light_pumpkin_candle",
			months = listOf(Month.OCTOBER, Month.NOVEMBER),
			maxOccurrence = 1,
		),
		CurrentEvent(
			promptId = "stretch_before_apple_picking",
			months = listOf(Month.OCTOBER),
			maxOccurrence = 1,
		),
		CurrentEvent(
			promptId = "pick_biggest_pumpkin",
			months = listOf(Month.OCTOBER, Month.NOVEMBER),
			maxOccurrence = 1,
		),
		// Day of week
		CurrentEvent(
			promptId = "rock_your_friday",
			dayOfWeek = DayOfWeek.FRIDAY,
		),
		CurrentEvent(
			promptId = "rock_your_weekend",
			dayOfWeek = DayOfWeek.SATURDAY,
		),
		CurrentEvent(
			promptId = "soak_up_your_weekend",
			dayOfWeek = DayOfWeek.SUNDAY,
		),
		CurrentEvent(
			promptId = "rock_your_week",
			dayOfWeek = DayOfWeek.MONDAY,
		),
		CurrentEvent(
			promptId = "make_your_tuesday_awesome",
			dayOfWeek = DayOfWeek.TUESDAY,
		),
		CurrentEvent(
			promptId = "have_amazing_wednesday",
			dayOfWeek = DayOfWeek.WEDNESDAY,
		),
		CurrentEvent(
			promptId = "crush_your_thursday",
			dayOfWeek = DayOfWeek.THURSDAY,
		),
	)
}
