/*
 * Builds the set of metrics a video workout screen can offer for each supported console or generic
 * FTMS device, and fixes the screen type used whenever user choices are loaded or stored.
 * getPossibleMetrics sends the config's productId to one of seven private builders. Each builder
 * returns a fixed list of MetricItemInfo with enabled, required, excludingType and order values,
 * and the result is then sorted by order, highest first. All seven builders set the
 * TIME_REMAINING/TIME_TOTAL pair from config.isAdaptive in the same way. getUserDefinedMetrics and
 * saveUserSettings hand off to BaseMetricsConfigurator after putting the constructor's screen type
 * into the config, while getPossibleMetrics never reads screen at all.
 */
package com.quamelia.evritix.metrics.config

import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig
import com.quamelia.evritix.metrics.MetricType

/**
 * The metricsScreenType given here replaces config.screen on every load and save of user settings,
 * so one instance always works against one screen type. settingsManager is not used in this class
 * and is only passed on to BaseMetricsConfigurator.
 */
class VideoMetricsConfiguratorImpl(
    settingsManager: SettingsManager,
    private val metricsScreenType: MetricsScreenType,
) : BaseMetricsConfigurator(settingsManager) {

    /**
     * The result depends only on config.productId and config.isAdaptive, and new MetricItemInfo
     * objects are built on every call. For example, NLS_C6_CONSOLE with isAdaptive = false yields
     * 11 items, with TIME_REMAINING disabled and TIME_TOTAL enabled.
     */
    override fun getPossibleMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // The when has an else branch, so the compiler will not point out a ProductId that is
        // missing here. A new product must be added to one of these groups by hand, or it silently
        // gets an empty list.
        val metrics = when (config.productId) {
            // The Schwinn consoles and both brands' generic FTMS bike and upright bike IDs share
            // one 13-item list, which is the only list that contains WATTS.
            ProductId.NLS_IC_SE_CONSOLE,
            ProductId.NLS_SCH_190_CONSOLE,
            ProductId.NLS_SCH_290_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_BIKE,
            ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_UPRIGHT_BIKE -> forBYODSchwinnAndICBikeSe(config)

            // Only C9 and C10 reach the one list that offers LEAN_LEFT_OR_RIGHT, and there
            // DISTANCE is present but disabled.
            ProductId.NLS_C9_CONSOLE,
            ProductId.NLS_C10_CONSOLE -> forEmbeddedC9C10(config)

            // Only NLS_C7_CONSOLE maps to forEmbeddedC7andBYOD, because the generic FTMS bike IDs
            // are handled by the first branch.
            ProductId.NLS_C7_CONSOLE -> forEmbeddedC7andBYOD(config)

            // Only NLS_C6_CONSOLE maps here, and the list it gets is the only one in which no item
            // has required = true.
            ProductId.NLS_C6_CONSOLE -> forC6andC4(config)

            // The M-series consoles and MAX_SE share a list that has no DISTANCE item and uses RPM
            // rather than CADENCE_RPM.
            ProductId.NLS_M11_CONSOLE,
            ProductId.NLS_M9_CONSOLE,
            ProductId.NLS_M8_CONSOLE,
            ProductId.NLS_M6_CONSOLE,
            ProductId.NLS_MAX_SE_CONSOLE -> forMaxModalities(config)

            // The SCH 490 console and both generic FTMS ellipticals get a list that includes
            // INCLINE, and in it RPM is offered but disabled.
            ProductId.NLS_SCH_490_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL,
            ProductId.HORIZON_GENERIC_FTMS_ELLIPTICAL -> forEllipticalSCH490(config)

            // Every treadmill ID, including the socket-based generic one, gets the only list with
            // SPEED and PACE. Its required items are INCLINE and SPEED rather than RESISTANCE.
            ProductId.NLS_BXT8_CONSOLE,
            ProductId.NLS_BXT9_CONSOLE,
            ProductId.NLS_BXT118_CONSOLE,
            ProductId.NLS_BXT218_CONSOLE,
            ProductId.NLS_BXT318_CONSOLE,
            ProductId.NLS_T116_226_CONSOLE,
            ProductId.NLS_T128_CONSOLE,
            ProductId.NLS_T6_CONSOLE,
            ProductId.NLS_T16_CONSOLE,
            ProductId.NLS_T216_326_CONSOLE,
            ProductId.HRZ_T101_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_TREADMILL,
            ProductId.HORIZON_GENERIC_FTMS_TREADMILL,
            ProductId.MATRIX_GENERIC_SOCKET_TREADMILL -> forTreadmill(config)

            else -> listOf()
        }

        // sortedByDescending returns a new list and is stable, so items with equal order keep
        // their builder position. Every builder already lists items from highest to lowest order,
        // so this sort only matters if an entry is added out of place. For C6,
        // LARGE_BURN_RATE_TACH (11) comes first and HEART_RATE_BPM (1) last. An empty list from
        // the else branch stays empty.
        return metrics.sortedByDescending { it.order }
    }

    /**
     *
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 11 | LARGE_BURN_RATE_TACH | true
     * 10 | ZONE_TIMER | true
     * 9 | BURN_RATE_TACH | false
     * 8 | WORKOUT | true
     * 7 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 6 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 5 | CALORIES | true
     * 4 | RPM | true
     * 3 | BURN_RATE_CAL_MIN | false
     * 2 | HEART_RATE_BPM | true
     * 1 | RESISTANCE | true
     */
    private fun forMaxModalities(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Built first so TIME_TOTAL below can take its enabled flag from this item. Exactly one of
        // the two time metrics is ever enabled. When isAdaptive is true, TIME_REMAINING (order 7)
        // is on and TIME_TOTAL (order 6) is off. When it is false, the reverse holds. Each names
        // the other as its excludingType.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 7
        )

        // The list has 11 items. With either value of isAdaptive, 8 of them are enabled, because
        // exactly one of the time pair is on. RESISTANCE is the only item marked required.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 10
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 9
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 8
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.RPM,
                enabled = true,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = true,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.RESISTANCE,
                enabled = true,
                required = true,
                order = 1
            )
        )
    }

    /**
     *
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 13 | LARGE_BURN_RATE_TACH | true
     * 12 | INCLINE | true
     * 11 | ZONE_TIMER | true
     * 10 | BURN_RATE_TACH | false
     * 9 | WORKOUT | true
     * 8 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 7 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 6 | DISTANCE | true
     * 5 | CALORIES | true
     * 4 | BURN_RATE_CAL_MIN | false
     * 3 | HEART_RATE_BPM | false
     * 2 | PACE | false
     * 1 | SPEED | true
     */
    private fun forTreadmill(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Same pairing as in the other builders, but here the orders are 8 and 7 because INCLINE
        // takes 12 near the top. TIME_TOTAL below must stay at 7, so changing either order means
        // checking its neighbours so that no two items share a value.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 8
        )

        // The list has 13 items, 8 of them enabled. INCLINE sits at order 12, directly below
        // LARGE_BURN_RATE_TACH and ahead of ZONE_TIMER, whereas in the elliptical list it is at 9.
        // HEART_RATE_BPM and PACE are offered but start disabled.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 13,
            ),
            MetricItemInfo(
                metricType = MetricType.INCLINE,
                enabled = true,
                required = true,
                order = 12
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 10
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 9
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 7
            ),
            MetricItemInfo(
                metricType = MetricType.DISTANCE,
                enabled = true,
                required = false,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = false,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.PACE,
                enabled = false,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.SPEED,
                enabled = true,
                required = true,
                order = 1
            )
        )
    }

    /**
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 11 | LARGE_BURN_RATE_TACH | true
     * 10 | ZONE_TIMER | true
     * 9 | BURN_RATE_TACH | false
     * 8 | WORKOUT | true
     * 7 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 6 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 5 | DISTANCE | true
     * 4 | CALORIES | true
     * 3 | CADENCE_RPM | true
     * 2 | BURN_RATE_CAL_MIN | false
     * 1 | HEART_RATE_BPM | true
     */
    private fun forC6andC4(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Here the pair takes orders 7 and 6, as in forMaxModalities. With isAdaptive = true,
        // TIME_REMAINING is enabled and TIME_TOTAL gets !true, so it is disabled.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 7
        )

        // The list has 11 items, 8 of them enabled, and none required. Unlike the C7 list it has
        // no RESISTANCE item, and its HEART_RATE_BPM at order 1 is enabled.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 10
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 9
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 8
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.DISTANCE,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.CADENCE_RPM,
                enabled = true,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = true,
                required = false,
                order = 1
            )
        )
    }

    /**
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 12 | LARGE_BURN_RATE_TACH | true
     * 11 | ZONE_TIMER | true
     * 10 | BURN_RATE_TACH | false
     * 9 | WORKOUT | true
     * 8 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 7 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 6 | DISTANCE | true
     * 5 | CALORIES | true
     * 4 | CADENCE_RPM | true
     * 3 | BURN_RATE_CAL_MIN | false
     * 2 | HEART_RATE_BPM | false
     * 1 | RESISTANCE | true
     */
    private fun forEmbeddedC7andBYOD(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Here the pair takes orders 8 and 7, and TIME_TOTAL below takes the opposite of this
        // item's enabled flag.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 8
        )

        // The list has 12 items, 8 of them enabled. It holds the C6 entries plus a required
        // RESISTANCE at order 1, which moves every other order up by one (LARGE_BURN_RATE_TACH 11
        // becomes 12). HEART_RATE_BPM is disabled here.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 12
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 10
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 9
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 7
            ),
            MetricItemInfo(
                metricType = MetricType.DISTANCE,
                enabled = true,
                required = false,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.CADENCE_RPM,
                enabled = true,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = false,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.RESISTANCE,
                enabled = true,
                required = true,
                order = 1
            )
        )
    }

    /**
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 13 | LARGE_BURN_RATE_TACH | true
     * 12 | ZONE_TIMER | true
     * 11 | BURN_RATE_TACH | false
     * 10 | WORKOUT | true
     * 9 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 8 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 7 | DISTANCE | true
     * 6 | CALORIES | true
     * 5 | CADENCE_RPM | true
     * 4 | BURN_RATE_CAL_MIN | false
     * 3 | WATTS | false
     * 2 | HEART_RATE_BPM | true
     * 1 | RESISTANCE | true
     */
    private fun forBYODSchwinnAndICBikeSe(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Here the pair takes orders 9 and 8, one higher than in the C7 list because WATTS adds an
        // entry lower down.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 9
        )

        // The list has 13 items, 9 of them enabled, and RESISTANCE is the only required one. WATTS
        // at order 3 is offered but disabled, while HEART_RATE_BPM at 2 is enabled.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 13
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 12
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 10
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 8
            ),
            MetricItemInfo(
                metricType = MetricType.DISTANCE,
                enabled = true,
                required = false,
                order = 7
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.CADENCE_RPM,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.WATTS,
                enabled = false,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = true,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.RESISTANCE,
                enabled = true,
                required = true,
                order = 1
            )
        )
    }

    /**
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 13 | LARGE_BURN_RATE_TACH | true
     * 12 | ZONE_TIMER | true
     * 11 | BURN_RATE_TACH | false
     * 10 | WORKOUT | true
     * 9 | LEAN_LEFT_OR_RIGHT | true
     * 8 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 7 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 6 | DISTANCE | false
     * 5 | CALORIES | true
     * 4 | CADENCE_RPM | true
     * 3 | BURN_RATE_CAL_MIN | false
     * 2 | HEART_RATE_BPM | false
     * 1 | RESISTANCE | true
     */
    private fun forEmbeddedC9C10(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Here the pair takes orders 8 and 7, just below LEAN_LEFT_OR_RIGHT at 9.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 8
        )

        // The list has 13 items, 8 of them enabled. DISTANCE at 6 is disabled, while every other
        // list that includes DISTANCE enables it. RESISTANCE is the only required item.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 13
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 12
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 10
            ),
            MetricItemInfo(
                metricType = MetricType.LEAN_LEFT_OR_RIGHT,
                enabled = true,
                required = false,
                order = 9
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 7
            ),
            MetricItemInfo(
                metricType = MetricType.DISTANCE,
                enabled = false,
                required = false,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.CADENCE_RPM,
                enabled = true,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = false,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.RESISTANCE,
                enabled = true,
                required = true,
                order = 1
            )
        )
    }

    /**
     * BORG Scale is not included
     *
     * Relative Order | Metric Type | Is Enabled
     * 13 | LARGE_BURN_RATE_TACH | true
     * 12 | ZONE_TIMER | true
     * 11 | BURN_RATE_TACH | false
     * 10 | WORKOUT | true
     * 9 | INCLINE | true
     * 8 | TIME_REMAINING/TIME_TOTAL | isAdaptive
     * 7 | TIME_TOTAL/TIME_REMAINING | !isAdaptive
     * 6 | DISTANCE | true
     * 5 | CALORIES | true
     * 4 | RPM | false
     * 3 | BURN_RATE_CAL_MIN | false
     * 2 | HEART_RATE_BPM | true
     * 1 | RESISTANCE | true
     */
    private fun forEllipticalSCH490(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // Here the pair takes orders 8 and 7, directly below INCLINE at 9.
        val timeRemaining = MetricItemInfo(
            metricType = MetricType.TIME_REMAINING,
            enabled = config.isAdaptive,
            required = false,
            excludingType = MetricType.TIME_TOTAL,
            order = 8
        )

        // The list has 13 items, 9 of them enabled. Like the treadmill list it has two required
        // items, here INCLINE at 9 and RESISTANCE at 1. RPM at 4 is offered but disabled.
        return listOf(
            MetricItemInfo(
                metricType = MetricType.LARGE_BURN_RATE_TACH,
                enabled = true,
                required = false,
                order = 13
            ),
            MetricItemInfo(
                metricType = MetricType.ZONE_TIMER,
                enabled = true,
                required = false,
                order = 12
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_TACH,
                enabled = false,
                required = false,
                order = 11
            ),
            MetricItemInfo(
                metricType = MetricType.WORKOUT,
                enabled = true,
                required = false,
                order = 10
            ),
            MetricItemInfo(
                metricType = MetricType.INCLINE,
                enabled = true,
                required = true,
                order = 9
            ),
            timeRemaining,
            MetricItemInfo(
                metricType = MetricType.TIME_TOTAL,
                enabled = !timeRemaining.enabled,
                required = false,
                excludingType = MetricType.TIME_REMAINING,
                order = 7
            ),
            MetricItemInfo(
                metricType = MetricType.DISTANCE,
                enabled = true,
                required = false,
                order = 6
            ),
            MetricItemInfo(
                metricType = MetricType.CALORIES,
                enabled = true,
                required = false,
                order = 5
            ),
            MetricItemInfo(
                metricType = MetricType.RPM,
                enabled = false,
                required = false,
                order = 4
            ),
            MetricItemInfo(
                metricType = MetricType.BURN_RATE_CAL_MIN,
                enabled = false,
                required = false,
                order = 3
            ),
            MetricItemInfo(
                metricType = MetricType.HEART_RATE_BPM,
                enabled = true,
                required = false,
                order = 2
            ),
            MetricItemInfo(
                metricType = MetricType.RESISTANCE,
                enabled = true,
                required = true,
                order = 1
            )
        )
    }

    /**
     * Replaces the config's metricsScreenType with the one this configurator was created for
     */
    private fun MetricPersistenceConfig.getOverridedScreenConfig() =
        copy(screen = this@VideoMetricsConfiguratorImpl.metricsScreenType)

    /**
     * Loading always uses this instance's screen type, whatever screen the caller's config
     * carries. All other config fields, such as productId and isAdaptive, are passed on unchanged
     * by the copy.
     */
    override fun getUserDefinedMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> {
        // The base implementation receives the copy with the replaced screen, not the caller's
        // config.
        return super.getUserDefinedMetrics(config.getOverridedScreenConfig())
    }

    /**
     * This must keep the same screen swap as getUserDefinedMetrics. If only one of the two
     * replaced screen, the base class would get different screen values when saving and when
     * loading for the same config.
     */
    override fun saveUserSettings(config: MetricPersistenceConfig, metrics: List<MetricItemInfo>) {
        // metrics are passed on as given and are not checked against getPossibleMetrics or
        // re-sorted here.
        super.saveUserSettings(config.getOverridedScreenConfig(), metrics)
    }
}
