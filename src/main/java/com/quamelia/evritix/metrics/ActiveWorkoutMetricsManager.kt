/*
 * Keeps the set of metrics shown during an active workout. init loads the candidate metrics and
 * the saved user selection from MetricsConfigurationProvider, reconciles them with the required,
 * time and zone rules, and publishes the enabled ones through LiveData, split into bar and non-bar
 * lists. onMetricStateChanged then toggles single metrics against a capacity worked out from the
 * candidates, emits a MetricStateChangeEvent and saves the new selection. getMetricsEtw and
 * onMetricStateChangedETW translate between these metrics and the runsocial Metric types, and the
 * latter writes settings for the ETW screen. init must run first: until then there is no
 * configuration to save under, and onMetricStateChangedETW throws.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.metrics.config.MetricsConfiguration
import com.quamelia.runsocial.Metric

import timber.log.Timber

/**
 * init and onMetricStateChanged assign LiveData.value, which LiveData only allows on the main
 * thread.
 */
class ActiveWorkoutMetricsManager(
    private val metricsConfigurationProvider: MetricsConfigurationProvider
) {

    /**
     * Null until init. While it is null, saveSelectedMetrics does nothing and
     * onMetricStateChangedETW throws.
     */
    private var metricsConfiguration: MetricsConfiguration? = null
    /**
     * The LiveData holders are vars because init swaps in new instances. Observers attached to an
     * earlier instance get no further updates, so the public getters must be read again after
     * init.
     */
    private var _metricsChangeEventData =
        MutableLiveData<MetricStateChangeEvent>()
    private var _currentMetricsListData = MutableLiveData<List<MetricItemInfo>>(emptyList())
    private var _barMetrics = MutableLiveData<List<MetricItemInfo>>(emptyList())
    private var _nonBarMetrics = MutableLiveData<List<MetricItemInfo>>(emptyList())

    /**
     * Mirrors the last list published to _currentMetricsListData, holding only enabled entries in
     * descending order. onMetricStateChanged works from this list rather than from the LiveData
     * value.
     */
    private var innerEnabledMetricsList = emptyList<MetricItemInfo>()

    /**
     * Candidates left after init's manual and time-remaining filters. currentPossibleMetrics
     * returns this same list, so it reflects later inits.
     */
    private val possibleMetrics: MutableList<MetricItemInfo> = mutableListOf()

    /**
     * Capacity for bar metrics, recomputed by each init.
     */
    var maxMetrics = MAX_METRICS
        private set

    val metricsChangeEventData: LiveData<MetricStateChangeEvent> get() = _metricsChangeEventData
    val allMetrics: LiveData<List<MetricItemInfo>> get() = _currentMetricsListData
    val barMetrics: LiveData<List<MetricItemInfo>> get() = _barMetrics
    val nonBarMetrics: LiveData<List<MetricItemInfo>> get() = _nonBarMetrics

    val currentPossibleMetrics: List<MetricItemInfo> get() = possibleMetrics

    companion object {
        const val MAX_METRICS = 8
    }

    /**
     * Order matters here: possibleMetrics must be filled before getMaxSize and configureMetrics
     * read it, and maxMetrics must be set before configureMetrics compares against it.
     */
    fun init(configuration: MetricsConfiguration) {
        val productId = configuration.productId
        val screenType = configuration.screenType
        val excludeTimeRemaining = configuration.excludeTimeRemaining

        Timber.d("\n            init() called. ProductId = $productId,\n            screenType = $screenType,\n            excludeTimeRemaining = $excludeTimeRemaining\n            ")
        this.metricsConfiguration = configuration
        resetLiveData()

        possibleMetrics.clear()

        val config = MetricPersistenceConfig(
            productId = configuration.productId,
            screen = configuration.screenType,
            isAdaptive = configuration.isAdaptive
        )

        // This local shadows the field. The filter drops ZONE_TIMER for manual workouts and drops
        // TIME_REMAINING when the configuration excludes it, so neither can be enabled later.
        val possibleMetrics = metricsConfigurationProvider.getPossibleMetrics(config)
        this.possibleMetrics.addAll(
            possibleMetrics.filter {
                when (it.metricType) {
                    MetricType.ZONE_TIMER -> !configuration.isManual
                    MetricType.TIME_REMAINING -> !excludeTimeRemaining
                    else -> true
                }
            }
        )

        // A copy is passed because getMaxSize removes entries from its argument.
        maxMetrics = getMaxSize(this.possibleMetrics.toMutableList())

        val userDefinedMetrics = loadUserMetricsOrDefault(config)

        // Read from the raw user list, before TIME_REMAINING can be replaced, so the save below
        // runs whenever the stored selection had time remaining on.
        val isTimeRemainingEnabled =
            isMetricEnabled(userDefinedMetrics, MetricType.TIME_REMAINING)
        // TIME_REMAINING passes even when it is not a candidate, so configureMetrics can still see
        // whether the user had it on and swap in TIME_TOTAL. distinctBy keeps the first entry per
        // type, so a user entry wins over required, time or zone entries appended after it.
        configureMetrics(
            userDefinedMetrics.filter { this.possibleMetrics.map { it.metricType }.contains(it.metricType) || it.metricType == MetricType.TIME_REMAINING },
            configuration
        )
            .distinctBy { it.metricType }
            .sortedByDescending { it.order }
            .let {
                setEnabledMetrics(it)
            }
        // Persists the reconciled list, which can differ from the stored one when TIME_REMAINING
        // was switched to TIME_TOTAL.
        if(isTimeRemainingEnabled) {
            saveSelectedMetrics()
        }
    }

    /**
     * A missing type counts as disabled. With duplicates, the first entry decides.
     */
    private fun isMetricEnabled(
        userDefinedMetrics: List<MetricItemInfo>,
        metricType: MetricType
    ) = userDefinedMetrics
        .find { metric -> metric.metricType == metricType }?.enabled
        ?: false

    /**
     * Builds an unfiltered list in this order: user entries whose types are candidates, then every
     * required candidate, then the time and zone adjustments. Duplicates and disabled entries are
     * left for init to remove.
     */
    private fun configureMetrics(
        allowedMetrics: List<MetricItemInfo>,
        configuration: MetricsConfiguration
    ): List<MetricItemInfo> {
        val isTimeRemainingEnabled =
            isMetricEnabled(allowedMetrics, MetricType.TIME_REMAINING)
        val isZoneEnabled =
            isMetricEnabled(allowedMetrics, MetricType.ZONE_TIMER)
        val currentMetrics = allowedMetrics.filter { allowed -> possibleMetrics.any { it.metricType == allowed.metricType } }.toMutableList()
        currentMetrics.addAll(possibleMetrics.filter { it.required })
        val timeElapsedMetric =
            possibleMetrics.firstOrNull { metric -> metric.metricType == MetricType.TIME_TOTAL }
        val timeRemainingMetric =
            possibleMetrics.firstOrNull { metric -> metric.metricType == MetricType.TIME_REMAINING }
        val zoneMetric =
            possibleMetrics.firstOrNull { metric -> metric.metricType == MetricType.ZONE_TIMER }

        val hasTotalMetric = timeElapsedMetric != null

        // Example: excludeTimeRemaining is true, TIME_TOTAL is a candidate and the user had
        // TIME_REMAINING on, so TIME_TOTAL is enabled in its place.
        if (shouldReplaceTimeRemainingWithTimeTotal(
                configuration,
                hasTotalMetric,
                isTimeRemainingEnabled
            )
        ) {
            // This sets enabled on the shared instance inside possibleMetrics, so getMetricsEtw
            // and currentPossibleMetrics see it enabled too.
            timeElapsedMetric?.enabled = true
            timeElapsedMetric?.let { currentMetrics.add(it) }
            currentMetrics.removeIf { it.metricType == MetricType.TIME_REMAINING }
        } else {
            // Without a TIME_TOTAL candidate, the time remaining candidate is forced on and
            // replaces any user entry for it, so a user's disabled state for it is not kept.
            if (!hasTotalMetric) {
                timeRemainingMetric?.enabled = true
                if (timeRemainingMetric != null) {
                    // remove time remaining if it was already there;
                    currentMetrics.removeIf { it.metricType == MetricType.TIME_REMAINING }
                    // add time remaining
                    currentMetrics.add(timeRemainingMetric)
                    currentMetrics.removeIf { it.metricType == MetricType.TIME_TOTAL }
                }
            }
        }
        // Zone timer is appended unless the user had it on. Whether it is shown depends on the
        // candidate's own enabled flag, and an earlier user entry takes precedence in init's
        // distinctBy.
        if (zoneMetric != null) {
            if (!configuration.isManual && !isZoneEnabled) {
                currentMetrics.add(zoneMetric)
            }
        }
        // This size still includes duplicates and disabled entries that init removes afterwards.
        if (currentMetrics.size > maxMetrics) {
            currentMetrics.removeIf { it.metricType == MetricType.BURN_RATE_TACH }
        }
        return currentMetrics
    }

    private fun shouldReplaceTimeRemainingWithTimeTotal(
        configuration: MetricsConfiguration,
        hasTotalMetric: Boolean,
        isRemainingMetricEnabled: Boolean
    ) =
        configuration.excludeTimeRemaining && hasTotalMetric && isRemainingMetricEnabled

    /**
     * New instances start with a null value, so barMetrics.value stays null, and
     * saveSelectedMetrics skips saving, until setEnabledMetrics runs.
     */
    private fun resetLiveData() {
        _metricsChangeEventData = MutableLiveData()
        _currentMetricsListData = MutableLiveData()
        _barMetrics = MutableLiveData()
        _nonBarMetrics = MutableLiveData()
    }

    // Drops the metrics that another metric can replace and counts the rest, capped at MAX_METRICS.
    private fun getMaxSize(possibleMetrics: MutableList<MetricItemInfo>): Int {
        // Example: for [A, B excluding A, C], at index 1 B removes A at index 0. The index drops
        // back to 0, then steps to 1 on C and ends at 2, the remaining size. The decrement keeps
        // the index on the same element after an earlier one is removed.
        var index = 0
        while (index < possibleMetrics.size) {
            val metricWhichThisOneCanReplace = possibleMetrics[index].excludingType
            if (metricWhichThisOneCanReplace != null) {
                val metricToRemove =
                    possibleMetrics.firstOrNull { metric -> metric.metricType == metricWhichThisOneCanReplace }
                if (metricToRemove != null) {
                    if (possibleMetrics.indexOf(metricToRemove) < index) index--
                    possibleMetrics.remove(metricToRemove)
                }
            }
            index++
        }
        return index.coerceAtMost(MAX_METRICS)
    }

    private fun loadUserMetricsOrDefault(
        config: MetricPersistenceConfig
    ): List<MetricItemInfo> {
        return metricsConfigurationProvider.getUserDefinedMetrics(config)
    }

    /**
     * Enabling is refused when bar metrics already fill maxMetrics, unless an enabled metric lists
     * this type as its excludingType. In that case that metric is first disabled by a recursive
     * call, which emits its own DISABLED event and saves. Non-bar metrics are never refused.
     */
    fun onMetricStateChanged(metricType: MetricType, enabled: Boolean) {
        var replacementIndex: Int
        var itemInfo: MetricItemInfo?
        var changeType: MetricStateChangeEventType
        if (enabled) {
            itemInfo = innerEnabledMetricsList.find { metric -> metric.excludingType == metricType }
            // A null bar list, which is the case before init, counts as zero.
            if ((barMetrics.value?.size ?: 0) == maxMetrics && itemInfo == null && !metricType.isNonBarMetric) {
                changeType = MetricStateChangeEventType.IMPOSSIBLE_TO_ENABLE
                replacementIndex = 0
            } else {
                if (itemInfo != null) {
                    onMetricStateChanged(itemInfo.metricType, false)
                }
                // An already enabled type returns here with no event and no save, though a
                // replaced metric may already have been disabled above.
                innerEnabledMetricsList.forEach { alreadyEnabledMetric ->
                    if (alreadyEnabledMetric.metricType == metricType && alreadyEnabledMetric.enabled) {
                        Timber.w("Illegal state to enable metric with is already enabled")
                        return
                    }
                }
                // A copy is added so the candidate instance stays unchanged. A type that is not a
                // candidate adds nothing, yet ENABLED is still sent, with index -1 because
                // indexOf(null) matches no entry.
                itemInfo =
                    possibleMetrics
                        .find { metricItemInfo -> metricItemInfo.metricType == metricType }
                        ?.copy(enabled = true)

                val allMetrics: MutableList<MetricItemInfo> =
                    innerEnabledMetricsList.toMutableList()
                if (itemInfo != null) {
                    allMetrics.add(itemInfo)
                }
                val filteredMetrics = allMetrics.sortedByDescending { it.order }
                // Example index: sorted [N non-bar, A, new, B] gives 1. dropWhile removes only
                // leading non-bar entries.
                setEnabledMetrics(filteredMetrics)

                // position of the new metric, counted from the first bar metric
                replacementIndex = filteredMetrics
                    .dropWhile { it.metricType.isNonBarMetric }
                    .indexOf(itemInfo)
                changeType = MetricStateChangeEventType.ENABLED
            }
        } else {
            // Disabling an unknown or already disabled type returns without an event or a save.
            itemInfo =
                innerEnabledMetricsList.find { it.metricType == metricType } ?: return
            replacementIndex = -1
            // Unlike the enable branch, this index counts over the whole enabled list, non-bar
            // metrics included. Example: in [N non-bar, A, B], disabling B gives 2.
            for ((index, item) in innerEnabledMetricsList.withIndex()) {
                if (item.metricType == metricType) {
                    replacementIndex = index
                    break
                }
            }
            val newList = innerEnabledMetricsList.toMutableList()
            newList.removeAt(replacementIndex)
            setEnabledMetrics(newList)
            changeType = MetricStateChangeEventType.DISABLED
        }
        // Set after the lists, so an observer reacting to the event already sees the updated
        // barMetrics and nonBarMetrics.
        _metricsChangeEventData.value =
            MetricStateChangeEvent(
                metricType = metricType,
                state = changeType,
                index = replacementIndex
            )
        saveSelectedMetrics()
    }

    /**
     * Only enabled entries are published. The bar and non-bar lists keep the incoming order and
     * together hold the same entries as allMetrics.
     */
    private fun setEnabledMetrics(list: List<MetricItemInfo>) {
        innerEnabledMetricsList = list.filter { metric -> metric.enabled }
        _currentMetricsListData.value = innerEnabledMetricsList
        _barMetrics.value = innerEnabledMetricsList.filter { !it.metricType.isNonBarMetric }
        _nonBarMetrics.value = innerEnabledMetricsList.filter { it.metricType.isNonBarMetric }
    }

    private fun saveSelectedMetrics() {
        Timber.d("saveSelectedMetrics called")
        val selectedMetrics = _currentMetricsListData.value

        val config = metricsConfiguration?.let { MetricPersistenceConfig.from(it) }
        val productId = config?.productId
        val screenType = config?.screen
        Timber.d("saveSelectedMetrics(). ProductId = $productId, screenType = $screenType")
        // Skips saving before init, or while no list has been published.
        if (config != null && selectedMetrics != null) {
            metricsConfigurationProvider.saveUserSettings(config, selectedMetrics)
        }
    }

    /**
     * Returns one Metric per candidate, in possibleMetrics order. A candidate in the enabled list
     * reports its own flag; any other candidate reports whether it is required.
     */
    fun getMetricsEtw(): ArrayList<Metric> {
        var shouldShowTimeRemaining = true
        return possibleMetrics.map { metricItemInfo: MetricItemInfo ->
            val enabled = innerEnabledMetricsList.find {
                it.metricType == metricItemInfo.metricType
            }
            var enabledToEtw = enabled?.enabled ?: metricItemInfo.required
            val excludingMetric =
                metricItemInfo.excludingType?.getMetricType()

            val metricTypeEtw = metricItemInfo.metricType.getMetricType()
            // Among TIME_REMAINING and TIME_TOTAL entries found in the enabled list, only the
            // first in candidate order is reported enabled. Example: candidates [TIME_TOTAL,
            // TIME_REMAINING], both enabled, give true and then false. Time metrics absent from
            // the enabled list take the else branch and report required.
            when (enabled?.metricType) {
                MetricType.TIME_REMAINING,
                MetricType.TIME_TOTAL -> {
                    if (enabledToEtw) {
                        if (shouldShowTimeRemaining) {
                            shouldShowTimeRemaining = false
                        } else {
                            enabledToEtw = false
                        }
                    } else if (shouldShowTimeRemaining) {
                        enabledToEtw = false
                    }
                }
                else -> {
                    Timber.d("MetricType ${enabled?.metricType}")
                }
            }
            Metric(
                metricTypeEtw,
                metricItemInfo.required,
                enabledToEtw,
                excludingMetric
            )
        }.let {
            ArrayList(it)
        }
    }

    @Suppress("ComplexMethod")
    private fun MetricType.getMetricType(): com.quamelia.runsocial.MetricType {
        // This when has no else branch, so a constant added to MetricType must be mapped here
        // before the code compiles.
        return when (this) {
            MetricType.DISTANCE -> com.quamelia.runsocial.MetricType.Distance
            MetricType.CALORIES -> com.quamelia.runsocial.MetricType.Calories
            MetricType.CADENCE_RPM -> com.quamelia.runsocial.MetricType.CadenceRPM
            MetricType.RPM -> com.quamelia.runsocial.MetricType.RPM
            MetricType.ZONE_TIMER -> com.quamelia.runsocial.MetricType.ZoneTimer
            MetricType.TIME_REMAINING -> com.quamelia.runsocial.MetricType.TimeRemaining
            MetricType.TIME_TOTAL -> com.quamelia.runsocial.MetricType.TimeTotal
            MetricType.HEART_RATE_BPM -> com.quamelia.runsocial.MetricType.HeartRate
            MetricType.LEAN_LEFT_OR_RIGHT -> com.quamelia.runsocial.MetricType.Leaning
            MetricType.INCLINE -> com.quamelia.runsocial.MetricType.Incline
            MetricType.WORKOUT -> com.quamelia.runsocial.MetricType.WorkoutProfile
            MetricType.BURN_RATE_CAL_MIN -> com.quamelia.runsocial.MetricType.BurnRateValue
            MetricType.BURN_RATE_TACH -> com.quamelia.runsocial.MetricType.BurnRateTach
            MetricType.LARGE_BURN_RATE_TACH -> com.quamelia.runsocial.MetricType.LargeBurnRateTach
            MetricType.RESISTANCE -> com.quamelia.runsocial.MetricType.Resistance
            MetricType.PACE -> com.quamelia.runsocial.MetricType.Pace
            MetricType.SPEED -> com.quamelia.runsocial.MetricType.Speed
            MetricType.WATTS -> com.quamelia.runsocial.MetricType.Watts
        }
    }

    @Suppress("ComplexMethod")
    private fun com.quamelia.runsocial.MetricType.getMetricType(): MetricType {
        // This is the inverse of the mapping above and also has no else branch, so it must change
        // together with it.
        return when (this) {
            com.quamelia.runsocial.MetricType.Distance -> MetricType.DISTANCE
            com.quamelia.runsocial.MetricType.Calories -> MetricType.CALORIES
            com.quamelia.runsocial.MetricType.CadenceRPM -> MetricType.CADENCE_RPM
            com.quamelia.runsocial.MetricType.RPM -> MetricType.RPM
            com.quamelia.runsocial.MetricType.ZoneTimer -> MetricType.ZONE_TIMER
            com.quamelia.runsocial.MetricType.TimeRemaining -> MetricType.TIME_REMAINING
            com.quamelia.runsocial.MetricType.TimeTotal -> MetricType.TIME_TOTAL
            com.quamelia.runsocial.MetricType.HeartRate -> MetricType.HEART_RATE_BPM
            com.quamelia.runsocial.MetricType.Leaning -> MetricType.LEAN_LEFT_OR_RIGHT
            com.quamelia.runsocial.MetricType.Incline -> MetricType.INCLINE
            com.quamelia.runsocial.MetricType.WorkoutProfile -> MetricType.WORKOUT
            com.quamelia.runsocial.MetricType.BurnRateValue -> MetricType.BURN_RATE_CAL_MIN
            com.quamelia.runsocial.MetricType.BurnRateTach -> MetricType.BURN_RATE_TACH
            com.quamelia.runsocial.MetricType.LargeBurnRateTach -> MetricType.LARGE_BURN_RATE_TACH
            com.quamelia.runsocial.MetricType.Resistance -> MetricType.RESISTANCE
            com.quamelia.runsocial.MetricType.Pace -> MetricType.PACE
            com.quamelia.runsocial.MetricType.Speed -> MetricType.SPEED
            com.quamelia.runsocial.MetricType.Watts -> MetricType.WATTS
        }
    }

    /**
     * Saves a full ETW screen selection built from a list of runsocial types. It only writes
     * settings; possibleMetrics, the enabled list and the LiveData stay untouched.
     */
    fun onMetricStateChangedETW(metricEnabledList: List<com.quamelia.runsocial.MetricType>) {
        val userMetricSettings = arrayListOf<MetricItemInfo>()
        val possibles = arrayListOf<MetricItemInfo>()

        // Throws IllegalStateException before init. The config copies the current configuration
        // but targets the ETW screen.
        val config = MetricPersistenceConfig.from(checkNotNull(metricsConfiguration), MetricsScreenType.ETW)

        possibles.addAll(
            metricsConfigurationProvider.getPossibleMetrics(
                config
            )
        )
        possibles.forEach {
            val metric = metricEnabledList.find { metric ->
                metric.getMetricType() == it.metricType
            }

            // Required candidates stay enabled even when they are missing from the list. Listed
            // types that are not ETW candidates are ignored, and duplicates have no extra effect.
            userMetricSettings.add(
                MetricItemInfo(
                    metricType = it.metricType,
                    enabled = it.required || metric != null,
                    required = it.required,
                    excludingType = it.excludingType,
                    order = it.order,
                )
            )
        }

        metricsConfigurationProvider.saveUserSettings(
            config = config,
            metrics = userMetricSettings
        )
    }
}
