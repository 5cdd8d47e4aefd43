package com.quamelia.evritix.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import com.quamelia.evritix.data.enums.ProductId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan
import kotlin.math.roundToInt

class ConversionUtil {
    companion object {
        private const val DATE_TIME_STAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val MILLI_SECONDS_IN_SECOND = 1000L
        private const val SECONDS_IN_MINUTE = 60
        private val MILLI_PER_HOUR = 3_600_000
        private val KILOMETERS_IN_MILE = 1.60934
        /**
         * 1000 m / 3600 s, so 36 km/h is about 10 m/s.
         */
        private val METERS_PER_SECOND_IN_ONE_KILOMETER_PER_HOUR = 0.277778
        /**
         * One mile per hour is 1/3600 miles per second.
         */
        private val MILES_PER_SECOND_IN_ONE_MILE_PER_HOUR = 0.0002777777

        private val CAL_MIN_TO_WATTS = 0.07

        private val select552poundOptions: List<String> =
            ProductId.SELECT_552_DUMBBELLS.weightOptions(false) ?: listOf()
        private val select552kilogramOptions: List<String> =
            ProductId.SELECT_552_DUMBBELLS.weightOptions(true) ?: listOf()

        private val DEGREES_PER_RADIAN = 180.0 / Math.PI

        /**
         * =======================
         *        Timestamps
         * =======================
         */

        fun convertToDeviceTimezone(utcTime: Date): Date {
            // A new SimpleDateFormat per call, since the class is not thread-safe.
            val simpleDateFormat = SimpleDateFormat(DATE_TIME_STAMP)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            return simpleDateFormat.parse(simpleDateFormat.format(utcTime))!!
        }

        fun convertStringToDate(dateString: String): Date {
            // The pattern has no zone, so the text is read as device local time; unparseable text
            // throws ParseException.
            return SimpleDateFormat(DATE_TIME_STAMP, Locale.getDefault()).parse(dateString)!!
        }

        /**
         * =======================
         *        Dimensions
         * =======================
         */

        fun convertDpToPixels(dp: Float, resources: Resources): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
        }

        fun convertPixelsToDp(px: Float, resources: Resources): Float {
            // Density is the scale factor, e.g. 2.0 turns 48 px into 24 dp.
            val densityDpi = resources.displayMetrics.density
            return px / densityDpi
        }

        /**
         * toInt truncates, so 10.7 px becomes 10.
         */
        fun Context.px(@DimenRes dimen: Int): Int = resources.getDimension(dimen).toInt()

        fun Fragment.dpToPx(dp: Float): Int {
            // 0 when the fragment has no context.
            return context?.dpToPx(dp) ?: 0
        }

        fun Context.dp(@DimenRes dimen: Int): Float {
            // Uses the truncated px value, so the result can be slightly below the exact dp.
            return px(dimen) / resources.displayMetrics.density
        }

        fun Context.dpToPx(dp: Float) = convertDpToPixels(dp, resources).toInt()

        /**
         * The cast picks the Context overload; without it this call would resolve to itself and
         * recurse.
         */
        fun Activity.dpToPx(dp: Float): Int = (this as Context).dpToPx(dp)

        /**
         * =======================
         *   Weight & Distance
         * =======================
         */

        /**
         * Converts a raw weight value to its equivalent kilograms.
         * Note: The weight value is provided by the equipment.
         *
         * @param pounds is the weight value in pounds.
         */
        fun poundsToKilograms(pounds: Double): Double {
            // Example: 10 lb is 4.53592 kg.
            return pounds * 0.453592
        }

        /**
         * Converts a raw weight value to its equivalent pounds.
         * Note: The weight value is provided by the equipment.
         *
         * @param kilograms is the weight value in kilograms.
         */
        private fun kilogramsToPounds(kilograms: Double): Double {
            return kilograms / 0.453592
        }

        /**
         * Converts a length in inches to its equivalent in centimeters
         *
         * @param inches is the length value in inches.
         */
        fun inchesToCentimeters(inches: Double?): Double {
            // Unlike the weight overloads, null gives 0.0 here rather than null.
            return inches?.times(2.54) ?: 0.0
        }

        /**
         * Null in gives null out.
         */
        fun poundsToKilograms(pounds: Double?): Double? {
            return pounds?.toDouble()?.let { poundsToKilograms(it) }
        }

        /**
         * Converts a length in centimeters to its equivalent in inches
         *
         * @param centimeters is the length value in centimeters.
         */
        fun centimetersToInches(centimeters: Double?): Double {
            return centimeters?.div(2.54) ?: 0.0
        }

        fun kilogramsToPounds(kilograms: Double?): Double? {
            return kilograms?.toDouble()?.let { kilogramsToPounds(it) }
        }

        /**
         * Converts a distance in miles to kilometers.
         *
         * @param miles The distance in miles to be converted.
         * @return The equivalent distance in kilometers.
         */
        fun milesToKilometers(miles: Double): Double {
            return miles * KILOMETERS_IN_MILE
        }

        fun milesToMeters(miles: Double): Double {
            return milesToKilometers(miles) * 1000
        }

        /**
         * Converts a distance in kilometers to miles.
         *
         * @param kilometers The distance in kilometers to be converted.
         * @return The equivalent distance in miles.
         */
        fun kilometersToMiles(kilometers: Double): Double {
            return kilometers / KILOMETERS_IN_MILE
        }

        /**
         * Converts speed from kilometers per hour (kmh) to meters per second (mps).
         *
         * @param kmH Speed in kilometers per hour.
         * @return Speed in the equivalent meters per second.
         */
        private fun kilometersPerHourToMetersPerSecond(kmH: Double): Double {
            return kmH * METERS_PER_SECOND_IN_ONE_KILOMETER_PER_HOUR
        }

        /**
         * Calculates the distance in meters covered when moving at a given speed in kilometers per hour for a specified duration in seconds.
         *
         * @param speedInKmh Speed at which the object is moving, in kilometers per hour.
         * @param durationInSeconds Duration for which the object is moving, in seconds.
         * @return Distance in meters covered during the given duration at the specified speed.
         */
        fun distanceMetersCoveredAtSpeedKmhForDurationSeconds(
            speedInKmh: Double,
            durationInSeconds: Double,
        ): Double {
            // Example: 36 km/h for 60 s is about 600 m.
            return kilometersPerHourToMetersPerSecond(speedInKmh) * durationInSeconds
        }

        /**
         * Converts speed from miles per hour (mph) to miles per second (mps).
         *
         * @param mph Speed in miles per hour.
         * @return Speed in miles per second.
         */
        private fun milesPerHourToMilesPerSecond(mph: Double): Double {
            return mph * MILES_PER_SECOND_IN_ONE_MILE_PER_HOUR
        }

        /**
         * Calculates the distance in miles covered when moving at a given speed in miles per hour for a specified duration in seconds.
         *
         * @param speedInMph Speed at which the object is moving, in miles per hour.
         * @param durationInSeconds Duration for which the object is moving, in seconds.
         * @return Distance in miles covered during the given duration at the specified speed.
         */
        fun distanceMilesCoveredAtSpeedMphForDurationSecond(
            speedInMph: Double,
            durationInSeconds: Double,
        ): Double {
            // Example: 6 mph for 600 s is just under 1 mile with the rounded constant.
            return milesPerHourToMilesPerSecond(speedInMph) * durationInSeconds
        }

        /**
         * Converts a pace from seconds per mile to seconds per kilometer.
         *
         * @param secondsPerMile The pace in seconds per mile to be converted.
         * @return The equivalent pace in seconds per kilometer.
         */
        fun secondsPerMileToSecondsPerKilometer(secondsPerMile: Double): Double {
            // Example: 600 s per mile is about 372.8 s per km.
            return secondsPerMile / KILOMETERS_IN_MILE
        }

        /**
         * Calculates the distance traveled based on the time difference and the current speed.
         *
         * @param currentTimestamp The current timestamp
         * @param lastStreamTimestamp The previous timestamp
         * @param accumulatedDistance The accumulated distance so far
         * @param speedInMph The current speed to be added to the accumulated distance
         * @return The new accumulated distance
         */
        fun calculateDistance(
            currentTimestamp: Long,
            lastStreamTimestamp: Long,
            accumulatedDistance: Double,
            speedInMph: Double,
        ): Double {
            // Result is in miles. Example: 1000 ms at 6 mph adds 1000 × 6 / 3,600,000 ≈ 0.00167
            // miles. If currentTimestamp is earlier, the difference is negative and the total
            // decreases.
            val timeDifferenceInMillis = currentTimestamp - lastStreamTimestamp

            // Calculate the distance traveled in this time slice (speed in mph / milliseconds per hour)
            return accumulatedDistance + (timeDifferenceInMillis * (speedInMph / MILLI_PER_HOUR))
        }

        /**
         * Converts energy burn rate into Watts
         *
         * @param burnRateInCalPerMinute is the burn rate in calories per minute
         */
        fun convertCaloriesPerMinuteToWatts(burnRateInCalPerMinute: Double): Double {
            // Example: 10 cal/min gives 0.7.
            return burnRateInCalPerMinute * CAL_MIN_TO_WATTS
        }

        fun getDisplayMetric(context: Context): DisplayMetrics {
            val displayMetrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics
        }

        fun poundsToKilogramsFor552And1090Dumbbells(pounds: Double): Double {
            // zip pairs the lists by index, so both must list the same weights in the same order;
            // extra entries in the longer list are dropped.
            val weightMap = select552poundOptions.zip(select552kilogramOptions).toMap()
            // The key is the formatted weight string, which must equal an option string exactly;
            // otherwise the linear conversion is used. Empty option lists always fall back.
            return weightMap[FormattingUtil.formatWeightDouble(pounds)]?.toDouble() ?: poundsToKilograms(pounds)
        }

        fun kilogramsToPoundsFor552And1090Dumbbells(kilograms: Double): Double {
            val weightMap = select552kilogramOptions.zip(select552poundOptions).toMap()
            // Same index pairing as above, reversed.
            return weightMap[FormattingUtil.formatWeightDouble(kilograms)]?.toDouble() ?: kilogramsToPounds(kilograms)
        }

        fun secondsToMinutes(seconds: Double): Double {
            return seconds / SECONDS_IN_MINUTE
        }

        fun minutesToSeconds(minutes: Double): Int {
            // Rounds to the nearest second: 1.5 min is 90 s, 0.999 min is 60 s. NaN throws
            // IllegalArgumentException.
            return (minutes * SECONDS_IN_MINUTE).roundToInt()
        }

        fun percentGradeToDegrees(percentGrade: Double): Double {
            // Grade is rise over run in percent: 10% gives atan(0.1) ≈ 5.71 degrees; 100% gives
            // 45.
            return atan(percentGrade / 100.0) * DEGREES_PER_RADIAN
        }
    }
}
