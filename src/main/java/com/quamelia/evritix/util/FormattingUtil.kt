/*
 * Turns raw numbers and dates into display strings and parses date text for the app: heights,
 * weights, durations, timer readouts, distances, workout program names and dates in fixed or
 * locale-dependent patterns. Everything sits in a companion object and is called statically; the
 * only shared state is one UTC "m:ss" formatter used by formatRadioSeconds. Methods that take a
 * Context use it to read localized units or labels from resources. The date parsers handle failure
 * differently: one falls back to a default, one returns null, and the others let the parse
 * exception reach the caller.
 */
package com.quamelia.evritix.util

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TimeFormat
import com.quamelia.evritix.data.enums.WorkoutProgramId
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber

class
FormattingUtil {
    companion object {
        /**
         * UTC zone so a Date built from an elapsed-seconds count prints that elapsed time, with no
         * shift from the device offset.
         */
        private val minSecondsDateFormat = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

        /**
         * Integer division and remainder split total inches, e.g. 70 gives "5 <feet> 10 <inch>"; a
         * null argument makes both numbers print as "null" through the safe calls.
         */
        fun heightFormatterFeetAndInches(heightInInches: Int? = 0, context: Context) =
            "${(heightInInches?.div(12))} ${context.getString(R.string.feet_abbreviation)} ${(heightInInches
                ?.rem(12))} ${context.getString(R.string.inch_abbreviation)}"

        fun heightFormatterCentimeters(heightInCentimeters: Int? = 0, context: Context) =
            "$heightInCentimeters cm"

        /**
         * When the text cannot be parsed, the result is the current moment moved back 18 years.
         */
        fun parseStringToDate(string: String): Date {
            val instance = Calendar.getInstance().also {
                it.add(Calendar.YEAR, -18)
            }

            return parseStringToDateOrNull(string) ?: instance.time
        }

        /**
         * Uses the same locale MEDIUM date style that getDisplayBirthdateFormat returns, so text
         * made by that format parses back here; any exception is logged and becomes null.
         */
        fun parseStringToDateOrNull(string: String): Date? = try {
            DateFormat.getDateInstance(
                DateFormat.MEDIUM,
                Locale.getDefault()
            ).parse(string)
        } catch (e: Exception) {
            Timber.e(e, "Invalid Date Parse from Value: $string")
            null
        }

        /**
         * The pattern matches the text Date.toString() produces in a US locale; a parse failure
         * propagates to the caller.
         */
        fun parseCachedStringToDate(string: String): Date =
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(string)

        /**
         * Tries the timestamp with milliseconds first, then without; if the second attempt also
         * fails, its exception reaches the caller.
         */
        fun parseCookieStringToDate(string: String): Date = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(string)
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).parse(string)
        }

        fun getDisplayBirthdateFormat(): DateFormat = DateFormat.getDateInstance(
            DateFormat.MEDIUM,
            Locale.getDefault()
        )

        /**
         * Fixed pattern with Locale.US keeps digits and separators the same on every device.
         */
        fun getServiceBirthdateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        fun formatWorkoutHistoryDate(historyDate: Date, context: Context): String {
            //Return Today string if the date selected is on the same day as today
            if (DateTime(ConversionUtil.convertToDeviceTimezone(historyDate)).toLocalDate() == LocalDate())
                return context.resources.getString(R.string.workout_history_date_is_today)

            // Otherwise the upper-cased weekday abbreviation and " - " come first, then the
            // locale's SHORT date.
            return SimpleDateFormat("EEE - ", Locale.getDefault()).format(historyDate)
                .uppercase(Locale.getDefault()) + DateFormat.getDateInstance(
                DateFormat.SHORT,
                Locale.getDefault()
            ).format(historyDate)
        }

        fun formatWorkoutHistoryDetailDate(historyDate: Date, timeFormat: TimeFormat): String {
            val formatTime = if (timeFormat == TimeFormat.AM_PM) "h:mm a" else "HH:mm"

            // Only a default locale exactly equal to Locale.US gets month-first order; every other
            // locale gets day-first.
            var usFormat = if (Locale.US == Locale.getDefault()) "MM/dd/yy" else "dd/MM/yy"
            // The quoted ' - ' is literal text between the date part and the time part.
            usFormat = "EEE ${usFormat}' - '$formatTime"
            return SimpleDateFormat(usFormat, Locale.getDefault()).format(historyDate)
                .uppercase(Locale.ROOT)
        }

        fun formatLastConnectionDate(date: Date, timeFormat: TimeFormat): String {
            val formatTime = if (timeFormat == TimeFormat.AM_PM) "h:mm:ss a" else "HH:mm:ss"
            return SimpleDateFormat("dd MMM yyyy $formatTime", Locale.getDefault()).format(date)
        }

        /**
         * Minutes are not capped at 59, so 3725 gives "62:05"; with leadingZeros false, 65 gives
         * "1:05".
         */
        fun formatDuration(durationInSeconds: Int, leadingZeros: Boolean = true): String {
            val format = if (leadingZeros) "%02d:%02d" else "%d:%02d"
            return String.format(
                format,
                durationInSeconds / 60,
                durationInSeconds % 60
            )
        }

        /**
         * Whole minutes, truncated: 119 gives "1" and 600 gives "10".
         */
        fun formatDurationInMinutes(durationInSeconds: Int): String {
            val durationInMinutes = durationInSeconds / 60
            return if (durationInMinutes >= 10)
                String.format("%02d", durationInMinutes)
            else
                String.format("%d", durationInMinutes)
        }

        fun formatWeight(weight: Int, context: Context, useMetricUnits: Boolean) = if (useMetricUnits) {
            "$weight kg"
        } else {
            "$weight ${context.resources.getString(R.string.weight_units_pounds)}"
        }

        /**
         * Minutes are taken after removing whole hours; 3725 gives "1:02:05", while 125 gives
         * "02:05", or "2:05" without two-digit minutes.
         */
        fun formatSecToTimerView(inSeconds: Int, showTwoDigitMinutes: Boolean = true): String {
            val hours = inSeconds / 3600
            val minutes = (inSeconds - (hours * 3600)) / 60
            val remainingSeconds = inSeconds % 60
            val minutePattern = if (showTwoDigitMinutes) "%02d" else "%d"

            return if (inSeconds >= 3600) {
                String.format("%d:%02d:%02d", hours, minutes, remainingSeconds)
            } else {
                String.format("$minutePattern:%02d", minutes, remainingSeconds)
            }
        }

        /**
         * Truncated minutes padded with zeros: 59 gives "00".
         */
        fun formatSecToMinTimerView(inSeconds: Int) = String.format("%02d", inSeconds / 60)

        /**
         * %2d pads with a space, so 300 gives " 5"; null gives an empty string.
         */
        fun formatSecToMin(inSeconds: Int?) =
            if (inSeconds == null) "" else String.format("%2d", inSeconds / 60)

        /**
         * One decimal place using default-locale symbols: 90 gives "1.5".
         */
        fun formatSecToMinDecimal(inSeconds: Int?) =
            if (inSeconds == null) "" else DecimalFormat("0.0").format(inSeconds / 60.0)

        fun getProgramDisplayName(
            programId: WorkoutProgramId?,
            duration: String,
            context: Context,
            productId: ProductId
        ): String {
            // The manual label replaces the program name only when both the program and the
            // product conditions hold; otherwise the three-argument overload decides.
            return if (programId?.isPartiallySupportedProgramForLegacyTreadmill() == true && productId.isByodTreadmillWithPartialCannedWorkoutList()) {
                context.getString(R.string.program_type_manual)
            } else getProgramDisplayName(programId, duration, context)
        }

        fun getProgramDisplayName(
            programId: WorkoutProgramId?,
            duration: String,
            context: Context
        ) =
            when (programId) {
                // null and the unknown id both map to a literal "Unknown", not a resource string.
                null, WorkoutProgramId.UNKNOWN_PROGRAM -> "Unknown"
                WorkoutProgramId.NLS_MAX7 -> context.getString(R.string.program_type_max_seven)
                WorkoutProgramId.NLS_MAX14 -> context.getString(R.string.program_type_max_fourteen)
                WorkoutProgramId.NLS_MAX21 -> context.getString(R.string.program_type_max_twenty_one)
                WorkoutProgramId.NLS_UPPER_BODY -> context.getString(R.string.program_type_upper_body)
                WorkoutProgramId.NLS_MANUAL -> context.getString(R.string.program_type_manual)
                WorkoutProgramId.NLS_STAIRS -> context.getString(R.string.program_type_stairs)
                WorkoutProgramId.NLS_FAT_BURN -> context.getString(R.string.program_type_fat_burn)
                WorkoutProgramId.NLS_CALORIE_BURN -> context.getString(R.string.program_type_calorie_burn)
                WorkoutProgramId.NLS_CALORIE_GOAL -> context.getString(R.string.program_type_calorie_goal)
                WorkoutProgramId.NLS_FITNESS_ASSESSMENT -> context.getString(R.string.program_type_fitness_assessment)
                // The duration string is passed as the format argument of the custom-program
                // label.
                WorkoutProgramId.NLS_MAX_ADAPTIVE -> context.getString(
                    R.string.program_type_custom,
                    duration
                )
                WorkoutProgramId.NLS_BK_FITNESS_ASSESSMENT -> context.getString(R.string.program_type_initial_fitness_assessment)
                // These treadmill ids reuse the same labels as their non-treadmill counterparts.
                WorkoutProgramId.NLS_TM_PROG_FAT_BURN,
                -> context.getString(R.string.program_type_fat_burn)
                WorkoutProgramId.NLS_TM_PROG_8MIN_INTERVAL,
                -> context.getString(R.string.program_type_8min_interval)
                WorkoutProgramId.NLS_TM_PROG_16MIN_INTERVAL,
                -> context.getString(R.string.program_type_16min_interval)
                WorkoutProgramId.NLS_TM_PROG_CALORIE_BURN,
                -> context.getString(R.string.program_type_calorie_burn)
                WorkoutProgramId.NLS_TM_PROG_STRENGTH,
                -> context.getString(R.string.program_type_strength)
                else -> programId.toString()
            }

        /**
         * Scales by 10^decimalPlaces, rounds to an integer and divides back: 3.14159 with 2
         * becomes 314 / 100 = 3.14.
         */
        fun roundFloat(value: Float, decimalPlaces: Int): Float =
            10.0.pow(decimalPlaces).toFloat().let { Math.round(value * it) / it }

        fun formatRadioSeconds(seconds: Float): String =
            Date((seconds * 1000).toLong())
            .let { minSecondsDateFormat.format(it) }

        /**
         * ["a","b","c"] with ", " and " and " gives "a, b and c"; a two-item list uses only the
         * final separator.
         */
        fun joinListWithDifferentFinalSeperator(
            items: List<String>,
            seperator: String,
            finalSeperator: String
        ) =
            when (items.size) {
                0 -> ""
                1 -> items[0]
                2 -> items.joinToString(finalSeperator)
                else -> items.subList(0, items.size - 1)
                    .joinToString(seperator) + finalSeperator + items.last()
            }

        /**
         * US symbols always give a '.' decimal point; "#.#" drops a zero fraction, so 5.0 gives
         * "5" instead of "5.0".
         */
        fun formatWeightDouble(weight: Double, withZeros: Boolean = true) =
            DecimalFormat(if (withZeros) "0.0" else "#.#", DecimalFormatSymbols(Locale.US))
                .format(weight)

        /**
         * Converting through toString avoids the double's binary expansion, so 1.005 rounds
         * HALF_UP to 1.01; null becomes zero and prints "0.00".
         */
        fun distanceFormat(value: Double?): String {
            val trimmedValue =
                value?.let { BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP) }
                    ?: BigDecimal.ZERO

            // Two fixed decimals with the locale's decimal separator and no grouping: 1234.5 gives
            // "1234.50".
            with(NumberFormat.getNumberInstance(Locale.getDefault())) {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
                isGroupingUsed = false
                return format(trimmedValue)
            }
        }

        fun convertFeetToInches(inFeet: Int): Int = inFeet * 12
    }
}
