/*
 * Defines the default floating-bar metric set for each product, which BaseMetricsConfigurator
 * filters, restores and mirrors the user's choices against. getPossibleMetrics picks a set builder
 * by productId and sorts the result by order, highest first. Every builder creates new
 * MetricItemInfo objects on each call, so the base class can change their enabled flags without
 * affecting later calls. The second argument of each entry is its default enabled flag. The time
 * metric pair is the only place where that flag depends on isAdaptive.
 */
package com.quamelia.evritix.metrics.config

import com.quamelia.evritix.data.enums.ProductId.*
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig
import com.quamelia.evritix.metrics.MetricType.*

class FloatingBarMetricsConfiguratorImpl(
    settingsManager: SettingsManager
) : BaseMetricsConfigurator(settingsManager) {

    // Products not listed fall to the else branch and get an empty list. The base class then
    // returns no metrics for them, whether from defaults or from saved settings, because
    // refreshMetrics finds no matching type.
    override fun getPossibleMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> {
        val myList: List<MetricItemInfo> = when (config.productId) {
            NLS_C9_CONSOLE,
            NLS_C10_CONSOLE -> forEmbeddedC9C10(config)
            NLS_C7_CONSOLE,
            NLS_SCH_190_CONSOLE,
            NLS_SCH_290_CONSOLE,
            NLS_IC_SE_CONSOLE,
            EVRITIX_GENERIC_FTMS_BIKE,
            HORIZON_GENERIC_FTMS_BIKE,
            EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            HORIZON_GENERIC_FTMS_UPRIGHT_BIKE -> forEmbeddedC7andBYOD(config)
            NLS_C6_CONSOLE -> forC6andC4(config)
            NLS_T116_226_CONSOLE,
            NLS_T128_CONSOLE,
            NLS_T6_CONSOLE,
            NLS_T16_CONSOLE,
            NLS_T216_326_CONSOLE,
            NLS_BXT8_CONSOLE,
            NLS_BXT118_CONSOLE,
            NLS_BXT218_CONSOLE,
            NLS_BXT318_CONSOLE,
            NLS_BXT9_CONSOLE,
            HRZ_T101_CONSOLE,
            EVRITIX_GENERIC_FTMS_TREADMILL,
            HORIZON_GENERIC_FTMS_TREADMILL,
            MATRIX_GENERIC_SOCKET_TREADMILL -> forTreadmill(config)
            NLS_M11_CONSOLE,
            NLS_M9_CONSOLE,
            NLS_M8_CONSOLE,
            NLS_M6_CONSOLE,
            NLS_MAX_SE_CONSOLE -> forMaxModalities(config)
            NLS_SCH_490_CONSOLE,
            EVRITIX_GENERIC_FTMS_ELLIPTICAL,
            HORIZON_GENERIC_FTMS_ELLIPTICAL -> forEllipticalSCH490(config)
            else -> listOf()
        }
        // Sorting is descending, so the highest order comes first: in forTreadmill INCLINE (12)
        // leads and SPEED (1) ends. The builders already list entries in that order, so the sort
        // leaves them unchanged. In forEllipticalSCH490 no entry sets order, so all entries share
        // the default and the stable sort keeps them as written.
        return myList.sortedByDescending { metricItemInfo ->
            metricItemInfo.order
        }
    }

    // In every set, TIME_REMAINING and TIME_TOTAL are linked through excludingType, and
    // their enabled defaults are opposite, following isAdaptive.
    private fun forMaxModalities(config: MetricPersistenceConfig) = listOf(
        MetricItemInfo(ZONE_TIMER, true, false, order = 10),
        MetricItemInfo(BURN_RATE_TACH, true, false, order = 9),
        MetricItemInfo(WORKOUT, true, false, order = 8),
        MetricItemInfo(
            TIME_REMAINING,
            config.isAdaptive,
            false,
            excludingType = TIME_TOTAL,
            order = 7
        ),
        MetricItemInfo(
            TIME_TOTAL,
            !config.isAdaptive,
            false,
            excludingType = TIME_REMAINING,
            order = 6
        ),
        MetricItemInfo(CALORIES, true, false, order = 5),
        MetricItemInfo(RPM, true, false, order = 4),
        MetricItemInfo(BURN_RATE_CAL_MIN, false, false, order = 3),
        MetricItemInfo(HEART_RATE_BPM, true, false, order = 2),
        MetricItemInfo(RESISTANCE, true, true, order = 1)
    )

    // This is the only set with PACE and SPEED. With isAdaptive false, the entries whose second
    // argument is false are TIME_REMAINING, BURN_RATE_CAL_MIN, HEART_RATE_BPM and PACE. With no
    // saved settings, the base class keeps those only if they are required, so at least the other
    // 8 of the 12 entries are returned.
    private fun forTreadmill(config: MetricPersistenceConfig) = listOf(
        MetricItemInfo(INCLINE, true, true, order = 12),
        MetricItemInfo(ZONE_TIMER, true, false, order = 11),
        MetricItemInfo(BURN_RATE_TACH, true, false, order = 10),
        MetricItemInfo(WORKOUT, true, false, order = 9),
        MetricItemInfo(
            TIME_REMAINING,
            config.isAdaptive,
            false,
            excludingType = TIME_TOTAL,
            order = 8
        ),
        MetricItemInfo(
            TIME_TOTAL,
            !config.isAdaptive,
            false,
            excludingType = TIME_REMAINING,
            order = 7
        ),
        MetricItemInfo(DISTANCE, true, false, order = 6),
        MetricItemInfo(CALORIES, true, false, order = 5),
        MetricItemInfo(BURN_RATE_CAL_MIN, false, false, order = 4),
        MetricItemInfo(HEART_RATE_BPM, false, false, order = 3),
        MetricItemInfo(PACE, false, false, order = 2),
        MetricItemInfo(SPEED, true, true, order = 1)
    )

    // Unlike the C7 and C9/C10 sets, this set has no RESISTANCE entry and enables HEART_RATE_BPM
    // by default. It is the only set where no entry has a true third argument. Its orders run from
    // 10 down to 1.
    private fun forC6andC4(metricPersistenceConfig: MetricPersistenceConfig) = listOf(
        MetricItemInfo(ZONE_TIMER, true, false, order = 10),
        MetricItemInfo(BURN_RATE_TACH, true, false, order = 9),
        MetricItemInfo(WORKOUT, true, false, order = 8),
        MetricItemInfo(
            TIME_REMAINING,
            metricPersistenceConfig.isAdaptive,
            false,
            excludingType = TIME_TOTAL,
            order = 7
        ),
        MetricItemInfo(
            TIME_TOTAL,
            !metricPersistenceConfig.isAdaptive,
            false,
            excludingType = TIME_REMAINING,
            order = 6
        ),
        MetricItemInfo(DISTANCE, true, false, order = 5),
        MetricItemInfo(CALORIES, true, false, order = 4),
        MetricItemInfo(CADENCE_RPM, true, false, order = 3),
        MetricItemInfo(BURN_RATE_CAL_MIN, false, false, order = 2),
        MetricItemInfo(HEART_RATE_BPM, true, false, order = 1)
    )

    // Used for several bike consoles and the generic FTMS bikes. It matches forEmbeddedC9C10
    // except that it has no LEAN_LEFT_OR_RIGHT entry and DISTANCE defaults on. Its orders
    // therefore run from 11 down to 1.
    private fun forEmbeddedC7andBYOD(config: MetricPersistenceConfig) = listOf(
        MetricItemInfo(ZONE_TIMER, true, false, order = 11),
        MetricItemInfo(BURN_RATE_TACH, true, false, order = 10),
        MetricItemInfo(WORKOUT, true, false, order = 9),
        MetricItemInfo(
            TIME_REMAINING,
            config.isAdaptive,
            false,
            excludingType = TIME_TOTAL,
            order = 8
        ),
        MetricItemInfo(
            TIME_TOTAL,
            !config.isAdaptive,
            false,
            excludingType = TIME_REMAINING,
            order = 7
        ),
        MetricItemInfo(DISTANCE, true, false, order = 6),
        MetricItemInfo(CALORIES, true, false, order = 5),
        MetricItemInfo(CADENCE_RPM, true, false, order = 4),
        MetricItemInfo(BURN_RATE_CAL_MIN, false, false, order = 3),
        MetricItemInfo(HEART_RATE_BPM, false, false, order = 2),
        MetricItemInfo(RESISTANCE, true, true, order = 1)
    )

    // This is the only set with no order values, and the only one listing both INCLINE and
    // RESISTANCE, each with a true third argument. RPM defaults off here, while forMaxModalities
    // enables it.
    private fun forEllipticalSCH490(config: MetricPersistenceConfig) = listOf(
        MetricItemInfo(ZONE_TIMER, true, false),
        MetricItemInfo(INCLINE, true, true),
        MetricItemInfo(BURN_RATE_TACH, true, false),
        MetricItemInfo(WORKOUT, true, false),
        MetricItemInfo(
            TIME_REMAINING,
            config.isAdaptive,
            false,
            excludingType = TIME_TOTAL
        ),
        MetricItemInfo(
            TIME_TOTAL,
            !config.isAdaptive,
            false,
            excludingType = TIME_REMAINING
        ),
        MetricItemInfo(DISTANCE, true, false),
        MetricItemInfo(CALORIES, true, false),
        MetricItemInfo(RPM, false, false),
        MetricItemInfo(BURN_RATE_CAL_MIN, false, false),
        MetricItemInfo(HEART_RATE_BPM, true, false),
        MetricItemInfo(RESISTANCE, true, true)
    )

    // Twelve entries with orders from 12 down to 1. LEAN_LEFT_OR_RIGHT appears only here, just
    // above the time pair. Its DISTANCE entry is the only one across the sets that defaults off.
    private fun forEmbeddedC9C10(config: MetricPersistenceConfig) = listOf(
        MetricItemInfo(ZONE_TIMER, true, false, order = 12),
        MetricItemInfo(BURN_RATE_TACH, true, false, order = 11),
        MetricItemInfo(WORKOUT, true, false, order = 10),
        MetricItemInfo(LEAN_LEFT_OR_RIGHT, true, false, order = 9),
        MetricItemInfo(
            TIME_REMAINING,
            config.isAdaptive,
            false,
            excludingType = TIME_TOTAL,
            order = 8
        ),
        MetricItemInfo(
            TIME_TOTAL,
            !config.isAdaptive,
            false,
            excludingType = TIME_REMAINING,
            order = 7
        ),
        MetricItemInfo(DISTANCE, false, false, order = 6),
        MetricItemInfo(CALORIES, true, false, order = 5),
        MetricItemInfo(CADENCE_RPM, true, false, order = 4),
        MetricItemInfo(BURN_RATE_CAL_MIN, false, false, order = 3),
        MetricItemInfo(HEART_RATE_BPM, false, false, order = 2),
        MetricItemInfo(RESISTANCE, true, true, order = 1)
    )
}
