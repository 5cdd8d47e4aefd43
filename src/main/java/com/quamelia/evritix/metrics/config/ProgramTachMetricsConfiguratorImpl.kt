/*
 * Returns the metrics a product can show by mapping its product id to one of six fixed lists, then
 * sorting so the highest order value comes first. Every list pairs Time Remaining with Total Time.
 * Time Remaining is enabled only when config.isAdaptive is true, Total Time takes the opposite
 * value, and each names the other as its linked metric. Product ids not matched fall through to an
 * empty list. Each call builds fresh lists from config and keeps no state between calls.
 */
package com.quamelia.evritix.metrics.config

import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig
import com.quamelia.evritix.metrics.MetricType

class ProgramTachMetricsConfiguratorImpl(settingsManager: SettingsManager) : BaseMetricsConfigurator(settingsManager) {
    override fun getPossibleMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // The sort applies to whichever branch runs, so entries come back in descending order (for
        // treadmills, Incline 9 first and Speed 1 last) even if a builder's listOf were reordered;
        // the else branch's empty list stays empty.
        return when (config.productId) {
            ProductId.NLS_C7_CONSOLE,
            ProductId.NLS_C9_CONSOLE,
            ProductId.NLS_C10_CONSOLE -> forEmbeddedBike(config)

            // Schwinn consoles and the generic FTMS bike and upright bike ids share one list, the
            // only list with Watts.
            ProductId.NLS_SCH_190_CONSOLE,
            ProductId.NLS_SCH_290_CONSOLE,
            ProductId.NLS_IC_SE_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_BIKE,
            ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_UPRIGHT_BIKE -> forBYODSchwinnAndICBikeSe(config)

            // Only NLS_C6_CONSOLE reaches forC6andC4.
            ProductId.NLS_C6_CONSOLE -> forC6andC4(config)
            ProductId.NLS_T6_CONSOLE,
            ProductId.NLS_T16_CONSOLE,
            ProductId.NLS_T116_226_CONSOLE,
            ProductId.NLS_T128_CONSOLE,
            ProductId.NLS_T216_326_CONSOLE,
            ProductId.NLS_BXT8_CONSOLE,
            ProductId.NLS_BXT118_CONSOLE,
            ProductId.NLS_BXT218_CONSOLE,
            ProductId.NLS_BXT318_CONSOLE,
            ProductId.NLS_BXT9_CONSOLE,
            ProductId.HRZ_T101_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_TREADMILL,
            ProductId.HORIZON_GENERIC_FTMS_TREADMILL,
            ProductId.MATRIX_GENERIC_SOCKET_TREADMILL -> forTreadmill(config)

            ProductId.NLS_M6_CONSOLE,
            ProductId.NLS_M8_CONSOLE,
            ProductId.NLS_M9_CONSOLE,
            ProductId.NLS_M11_CONSOLE,
            ProductId.NLS_MAX_SE_CONSOLE -> forMaxModalities(config)

            // The SCH 490 console shares the elliptical list with the generic FTMS elliptical ids.
            ProductId.NLS_SCH_490_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL,
            ProductId.HORIZON_GENERIC_FTMS_ELLIPTICAL -> forEllipticalSCH490(config)
            else -> emptyList()
        }.sortedByDescending { it.order }
    }

    /**
     * Time remaining and total time are linked; only one of the two is enabled at a time.
     */
    private fun forMaxModalities(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // With isAdaptive = true this item is enabled and Total Time is disabled; with false it is
        // the reverse, so exactly one of the pair starts enabled. Order 7 places it directly above
        // Total Time at 6.
        val timeRemaining = MetricItemInfo(MetricType.TIME_REMAINING, config.isAdaptive, false, MetricType.TIME_TOTAL, 7)
        return listOf(
            timeRemaining, // Time Remaining
            MetricItemInfo(MetricType.TIME_TOTAL, !timeRemaining.enabled, false, MetricType.TIME_REMAINING, 6), // Total Time
            MetricItemInfo(MetricType.CALORIES, true, false, order = 5), // Calories
            MetricItemInfo(MetricType.RPM, true, false, order = 4), // RPM
            MetricItemInfo(MetricType.BURN_RATE_CAL_MIN, false, false, order = 3), // Rate of Burn
            MetricItemInfo(MetricType.HEART_RATE_BPM, true, false, order = 2), // HeartRate
            MetricItemInfo(MetricType.RESISTANCE, true, true, order = 1), // Resistance
        )
    }

    private fun forTreadmill(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // The third argument is true only for Incline (order 9, sorted first) and Speed (order 1,
        // sorted last). Incline, Distance, Calories and Speed start enabled along with whichever
        // time metric isAdaptive picks, while burn rate, heart rate and pace start disabled.
        val timeRemaining = MetricItemInfo(MetricType.TIME_REMAINING, config.isAdaptive, false, MetricType.TIME_TOTAL, 8)
        return listOf(
            MetricItemInfo(MetricType.INCLINE, true, true, order = 9), // Incline %
            timeRemaining, // Time Remaining
            MetricItemInfo(MetricType.TIME_TOTAL, !timeRemaining.enabled, false, MetricType.TIME_REMAINING, 7), // Total Time
            MetricItemInfo(MetricType.DISTANCE, true, false, order = 6),
            MetricItemInfo(MetricType.CALORIES, true, false, order = 5),
            MetricItemInfo(MetricType.BURN_RATE_CAL_MIN, false, false, order = 4), // Rate of Burn
            MetricItemInfo(MetricType.HEART_RATE_BPM, false, false, order = 3), // HeartRate
            MetricItemInfo(MetricType.PACE, false, false, order = 2), // Pace
            MetricItemInfo(MetricType.SPEED, true, true, order = 1), // Speed
        )
    }

    /**
     * Unlike the bike lists, this one has no Resistance entry, and burn rate and heart rate both
     * start enabled; orders run from 7 down to 1.
     */
    private fun forC6andC4(config: MetricPersistenceConfig): List<MetricItemInfo> {
        val timeRemaining = MetricItemInfo(MetricType.TIME_REMAINING, config.isAdaptive, false, MetricType.TIME_TOTAL, 7)
        return listOf(
            timeRemaining,
            MetricItemInfo(MetricType.TIME_TOTAL, !timeRemaining.enabled, false, MetricType.TIME_REMAINING, 6),
            MetricItemInfo(MetricType.DISTANCE, true, false, order = 5),
            MetricItemInfo(MetricType.CALORIES, true, false, order = 4),
            MetricItemInfo(MetricType.CADENCE_RPM, true, false, order = 3),
            MetricItemInfo(MetricType.BURN_RATE_CAL_MIN, true, false, order = 2),
            MetricItemInfo(MetricType.HEART_RATE_BPM, true, false, order = 1),
        )
    }

    /**
     * Incline and Resistance are the only entries with the third argument true, at orders 9 and 1,
     * so they sort to the two ends; RPM and burn rate start disabled.
     */
    private fun forEllipticalSCH490(config: MetricPersistenceConfig): List<MetricItemInfo> {
        val timeRemaining = MetricItemInfo(MetricType.TIME_REMAINING, config.isAdaptive, false, MetricType.TIME_TOTAL, 8)
        return listOf(
            MetricItemInfo(MetricType.INCLINE, true, true, order = 9),
            timeRemaining,
            MetricItemInfo(MetricType.TIME_TOTAL, !timeRemaining.enabled, false, MetricType.TIME_REMAINING, 7),
            MetricItemInfo(MetricType.DISTANCE, true, false, order = 6),
            MetricItemInfo(MetricType.CALORIES, true, false, order = 5),
            MetricItemInfo(MetricType.RPM, false, false, order = 4),
            MetricItemInfo(MetricType.BURN_RATE_CAL_MIN, false, false, order = 3),
            MetricItemInfo(MetricType.HEART_RATE_BPM, true, false, order = 2),
            MetricItemInfo(MetricType.RESISTANCE, true, true, order = 1),
        )
    }

    /**
     * Same layout as the elliptical list, minus Incline and with CADENCE_RPM, enabled here, in
     * place of RPM, so the time pair heads the sorted list.
     */
    private fun forEmbeddedBike(config: MetricPersistenceConfig): List<MetricItemInfo> {
        val timeRemaining = MetricItemInfo(MetricType.TIME_REMAINING, config.isAdaptive, false, MetricType.TIME_TOTAL, 8)
        return listOf(
            timeRemaining,
            MetricItemInfo(MetricType.TIME_TOTAL, !timeRemaining.enabled, false, MetricType.TIME_REMAINING, 7),
            MetricItemInfo(MetricType.DISTANCE, true, false, order = 6),
            MetricItemInfo(MetricType.CALORIES, true, false, order = 5),
            MetricItemInfo(MetricType.CADENCE_RPM, true, false, order = 4),
            MetricItemInfo(MetricType.BURN_RATE_CAL_MIN, false, false, order = 3),
            MetricItemInfo(MetricType.HEART_RATE_BPM, true, false, order = 2),
            MetricItemInfo(MetricType.RESISTANCE, true, true, order = 1),
        )
    }


    private fun forBYODSchwinnAndICBikeSe(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Time Remaining takes order 9 because Watts adds a ninth entry; it still sorts first and
        // Resistance last.
        val timeRemaining = MetricItemInfo(MetricType.TIME_REMAINING, config.isAdaptive, false, MetricType.TIME_TOTAL, 9)
        return listOf(
            timeRemaining,
            MetricItemInfo(MetricType.TIME_TOTAL, !timeRemaining.enabled, false, MetricType.TIME_REMAINING, 8),
            MetricItemInfo(MetricType.DISTANCE, true, false, order = 7),
            MetricItemInfo(MetricType.CALORIES, true, false, order = 6),
            MetricItemInfo(MetricType.CADENCE_RPM, true, false, order = 5),
            MetricItemInfo(MetricType.BURN_RATE_CAL_MIN, true, false, order = 4),
            MetricItemInfo(MetricType.WATTS, false, false, order = 3),
            MetricItemInfo(MetricType.HEART_RATE_BPM, true, false, order = 2),
            MetricItemInfo(MetricType.RESISTANCE, true, true, order = 1),
        )
    }

}
