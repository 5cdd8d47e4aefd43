/*
 * Collects live workout readings and republishes them as LiveData for the metric views, one stream
 * per metric interface it implements. Stream data such as calories, distance, speed, incline and
 * burn rate arrives through handleStreamData. Engine data such as heart rate, elapsed time and
 * zone arrives through handleEngineData. Both convert values to the user's units and post the
 * results. Remaining time is elapsed time subtracted from a duration that prefers videoDuration
 * over the content's own duration. Setting content resets every metric, and the Rx subscriptions
 * for smoothed burn rate and treadmill messages share one CompositeDisposable that onCleared
 * releases.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.model.WorkoutScreenContext
import com.quamelia.evritix.ui.view.metrics.CenterLeanData
import com.quamelia.evritix.ui.view.metrics.DisplayTargetDataDouble
import com.quamelia.evritix.ui.view.metrics.LeanData
import com.quamelia.evritix.ui.view.metrics.TargetDataDouble
import com.quamelia.evritix.ui.view.metrics.WorkoutData
import com.quamelia.evritix.ui.view.metrics.burn_rate.BurnRateIntervalData
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.viewmodel.BurnRateIndicatorViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.EmptyInWorkoutChartViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ActiveWorkoutDataViewModel(
    private val sessionStore: SessionStore,
    private val metricMessageInteractor: MetricMessageSpeedInclineInteractor
) : ViewModel(),
    CaloriesMetricParamsProvider,
    DistanceMetricParamsProvider,
    ZoneTimerMetricParamsProvider,
    CadenceMetricParamsProvider,
    InclineMetricParamsProvider,
    LeanMetricParamsProvider,
    BurnRateCalMinMetricParamsProvider,
    SpeedMetricParamsProvider,
    ResistanceMetricParamsProvider,
    HeartRateMetricParamsProvider,
    WorkoutMetricParamsProvider,
    TimeTotalMetricParamsProvider,
    TimeRemainingMetricParamsProvider,
    BurnRateMetricParamsProvider,
    PaceMetricParamProvider,
    WattsMetricParamsProvider {
    /**
     * Setting content passes it to the chart, resets all metrics and clears videoDuration.
     * clearData writes LiveData values directly, so this setter has to run on the main thread.
     */
    var content: JrnyContentData? = null
        set(value) {
            chartViewModel.jrnyContentData = value
            // Video workouts report their duration separately
            _chartDurationValue.postValue(
                value?.durationInSeconds
                    .takeUnless { value?.isVideoWorkout() == true } ?:
                null
            )
            field = value
            _timeRemaining.postValueIfChanged(value?.durationInSeconds ?: 0)

            clearData()
            // Goes through the videoDuration setter, which recomputes remaining time from the new
            // content's duration now that elapsed time is 0. It leaves the chart duration alone
            // because the value is null.
            videoDuration = null
        }
    override var defaultTachVersion: TachometerVersion? = null
    private var productId: ProductId? = null
    private var workoutScreenContext: WorkoutScreenContext? = null

    private val _calories = MutableLiveData(0.0)
    override val calories: LiveData<Double> = _calories

    /**
     * This smoothed value comes from the burn rate indicator subscription in init, not straight
     * from stream data.
     */
    private val _smoothedBurnRate = MutableLiveData(0f)
    override val burnRate: LiveData<Float> = _smoothedBurnRate

    private val _burnRateIntervalData = MutableLiveData<BurnRateIntervalData>()
    override val burnRareIntervalData: LiveData<BurnRateIntervalData> = _burnRateIntervalData

    private val _zoneTime = MutableLiveData("")
    override val zoneTime: LiveData<String> = _zoneTime

    private val _zoneColor = MutableLiveData(R.color.white)
    override val zoneColor: LiveData<Int> = _zoneColor

    private val inclineTargetDataDouble = TargetDataDouble()
    private val _displayIncline = MutableLiveData<DisplayTargetDataDouble>()
    override val displayIncline: LiveData<DisplayTargetDataDouble> = _displayIncline

    /**
     * Null means no toggle value is set; the reset functions below put it back to null.
     */
    private val _toggleAutoIncline = MutableLiveData<Boolean?>()
    override val toggleAutoIncline: LiveData<Boolean?> = _toggleAutoIncline

    private val _burnRateCalMin = MutableLiveData(0.0)
    override val burnRateCalMin: LiveData<Double> = _burnRateCalMin

    private val _distance = MutableLiveData(0.0)
    override val distance: LiveData<Double> = _distance

    private val _resistance = MutableLiveData(0)
    override val resistance: LiveData<Int> = _resistance

    private val _toggleAutoResistance = MutableLiveData<Boolean?>()
    override val toggleAutoResistance: LiveData<Boolean?> = _toggleAutoResistance

    private val _rpm = MutableLiveData(0.0)
    override val rpm: LiveData<Double> = _rpm

    private val _leanData = MutableLiveData<LeanData?>(CenterLeanData(false, false))
    override val leanData: LiveData<LeanData?> = _leanData

    private val speedTargetDataDouble = TargetDataDouble()
    private val _displaySpeed = MutableLiveData<DisplayTargetDataDouble>()
    override val displaySpeed: LiveData<DisplayTargetDataDouble> = _displaySpeed

    private val _heartRate = MutableLiveData(0)
    override val heartRate: LiveData<Int> = _heartRate

    private val _timeTotal =  MutableLiveData<Int>()
    override val timeTotal: LiveData<Int> = _timeTotal

    private val _timeRemaining =  MutableLiveData(0)
    override val timeRemaining: LiveData<Int> = _timeRemaining

    private val burnRateIndicatorVM = BurnRateIndicatorViewModel()
    private val _workoutData = MutableLiveData<WorkoutData>()
    override val workoutData: LiveData<WorkoutData> = _workoutData

    private val _watts = MutableLiveData<Double>()
    override val watts: LiveData<Double> = _watts

    /**
     * A replacement chart gets the current content before it is stored, so swapping charts
     * mid-workout keeps the content.
     */
    override var chartViewModel: DynamicChartViewModel = EmptyInWorkoutChartViewModel()
        set(value) {
            value.jrnyContentData = content
            field = value
        }

    private val _pace = MutableLiveData(0.0) // in seconds
    override val pace: LiveData<Double> = _pace

    private val compositeDisposable = CompositeDisposable()

    private var _eventShowMessage = MutableLiveData<Event<MetricMessage>>()
    val eventShowMessage: LiveData<Event<MetricMessage>> = _eventShowMessage

    private val _chartDurationValue = MutableLiveData<Int>()
    override val chartDurationValue: LiveData<Int> = _chartDurationValue

    /**
     * Indicator output is posted from an IO thread through postValueIfChanged. onCleared disposes
     * this subscription.
     */
    init {
        burnRateIndicatorVM
            .getBurnRateObservable()
            .observeOn(Schedulers.io())
            .doOnNext { burnRateValue -> _smoothedBurnRate.postValueIfChanged(burnRateValue) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Remaining time becomes videoDuration minus elapsed time: 1800 and 300 give 1500. A non-null
     * value also becomes the chart duration.
     */
    var videoDuration: Int? = null
        set(value) {
            field = value
            _timeRemaining.postValueIfChanged(getRealWorkoutDuration() - (timeTotal.value ?: 0))
            value?.let { _chartDurationValue.postValue(value) }
        }

    /**
     * Uses direct value assignment, so it must be called on the main thread. Observers see these
     * resets at once, unlike the posted updates elsewhere.
     */
    fun clearData() {
        _timeTotal.value = 0
        _workoutData.value = null
        _calories.value = 0.0
        _rpm.value = 0.0
        _smoothedBurnRate.value = 0.0f
        _zoneTime.value = ""
        _zoneColor.value = R.color.white
        _burnRateCalMin.value = 0.0
        _burnRateIntervalData.value = BurnRateIntervalData.empty()
        _distance.value = 0.0
        _resistance.value = 0
        _heartRate.value = 0
        _timeRemaining.value = 0
        _watts.value = 0.0
        _displayIncline.value = DisplayTargetDataDouble(0.0, false)
        _displaySpeed.value = DisplayTargetDataDouble(0.0, false)
        _eventShowMessage.value?.forceGetContent()
        burnRateIndicatorVM.clear()
    }

    override fun isMetric(): Boolean = sessionStore.isUsingMetricsUnits

    /**
     * Subscribes to treadmill metric messages only when setDeviceId was given a product where
     * isSbcTreadmill is true. With no product set nothing is subscribed, and each qualifying call
     * adds another subscription.
     */
    fun observeActionUser() {
        if(productId?.isSbcTreadmill() == true) {
            compositeDisposable.add(
                metricMessageInteractor.observeMetricMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Direct assignment works here because observeOn moved delivery to the
                        // main thread.
                        _eventShowMessage.value = Event(it)
                    }
                    .subscribe()
            )
        }
    }

    fun onToggleAutoIncline(autoInclineEnabled: Boolean) {
        _toggleAutoIncline.postValue(autoInclineEnabled)
    }

    fun resetAutoIncline() {
        _toggleAutoIncline.postValue(null)
    }

    fun onToggleAutoResistance(autoResistanceEnabled: Boolean) {
        _toggleAutoResistance.postValue(autoResistanceEnabled)
    }

    fun resetAutoResistance() {
        _toggleAutoResistance.postValue(null)
    }

    fun handleStreamData(workoutStreamData: WorkoutStreamData) {
        val distanceInSelectedUnits = convertDistanceToUserSelectedSystem(workoutStreamData.distance)
        _calories.postValueIfChanged(workoutStreamData.calories)
        _resistance.postValueIfChanged(workoutStreamData.resistanceLevel)
        _rpm.postValueIfChanged(workoutStreamData.rpm)
        _distance.postValueIfChanged(distanceInSelectedUnits)
        _watts.postValueIfChanged(workoutStreamData.power)

        val displayIncline = inclineTargetDataDouble.updateDisplayData(workoutStreamData.incline, workoutStreamData.targetIncline)
        _displayIncline.postValueIfChanged(displayIncline)
        // The interactor gets the incline truncated to an Int, so 2.7 becomes 2.
        metricMessageInteractor.setDisplayIncline(displayIncline.displayDouble.toInt())

        // The interactor always receives speed in MPH, before any metric conversion.
        val actualSpeed = workoutStreamData.actualSpeedMPH.also {
            metricMessageInteractor.setDisplaySpeed(it)
        }
        val displaySpeed = if (isMetric()) {
            ConversionUtil.milesToKilometers(actualSpeed)
        } else {
            actualSpeed
        }
        val targetSpeed = if (isMetric()) {
            ConversionUtil.milesToKilometers(workoutStreamData.targetSpeedMPH)
        } else {
            workoutStreamData.targetSpeedMPH
        }
        _displaySpeed.postValueIfChanged(speedTargetDataDouble.updateDisplayData(displaySpeed, targetSpeed))
        // Pace is seconds per kilometre or per mile, matching displaySpeed: 6 mph in imperial
        // gives 3600 / 6 = 600 seconds per mile. Zero speed yields 0 rather than an infinite pace.
        val pace = if (workoutStreamData.actualSpeedMPH != 0.0) SECONDS_PER_HOUR / displaySpeed else 0.0
        _pace.postValueIfChanged(pace)

        // Raw cal/min is shown as is and also fed to the indicator. The indicator's smoothed
        // output reaches burnRate through the init subscription.
        _burnRateCalMin.postValueIfChanged(workoutStreamData.burnRate)
        burnRateIndicatorVM.addBurnRateDataPoint(workoutStreamData.burnRate)
    }

    fun handleEngineData(
        engineData: WorkoutEngineData,
        tachometerViewModel: TachometerViewModel,
        isNeedUpdateInterval: Boolean
    ) {
        _heartRate.postValueIfChanged(engineData.heartRate.toInt())
        _zoneTime.postValueIfChanged(tachometerViewModel.displayTime)
        _zoneColor.postValueIfChanged(tachometerViewModel.getIntervalTextColor(tachometerViewModel.isEtw))
        // Posted without a change check, so every engine update republishes elapsed time.
        _timeTotal.postValue(engineData.elapsedWorkoutTime)
        // Clamped at zero once elapsed time passes the duration: a duration of 1200 with 1250
        // elapsed gives 0.
        _timeRemaining.postValueIfChanged((getRealWorkoutDuration() - engineData.elapsedWorkoutTime).coerceAtLeast(0))
        // Interval data is refreshed only when the caller asks; otherwise the last value stays.
        if (isNeedUpdateInterval) {
            _burnRateIntervalData.postValue(BurnRateIntervalData.from(tachometerViewModel))
        }
        _workoutData.postValue(
            WorkoutData(
                tachometerViewModel.burnRate.toDouble(),
                engineData.elapsedWorkoutTime.toDouble(),
                tachometerViewModel.distance.toDouble()
            )
        )
    }

    fun handleLeanData(leanData: LeanData) {
        _leanData.postValueIfChanged(leanData)
    }

    fun setTachometerVersion(defaultTachVersion: TachometerVersion?) {
        this.defaultTachVersion = defaultTachVersion
    }

    private fun convertDistanceToUserSelectedSystem(distance: Double): Double {
        return if (isMetric()) {
            ConversionUtil.milesToKilometers(distance)
        } else {
            distance
        }
    }

    override fun onCleared() {
        // Disposes the burn-rate and message subscriptions so they stop posting once the ViewModel
        // is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun setDeviceId(productId: ProductId) {
        this.productId = productId
    }

    /**
     * Stored only so getScreenContext can return it; nothing else here reads it.
     */
    fun setScreenContext(workoutScreenContext: WorkoutScreenContext?) {
        this.workoutScreenContext = workoutScreenContext
    }

    fun getScreenContext() = workoutScreenContext

    /**
     * Video length takes priority over the content's duration; with neither one the result is 0.
     */
    private fun getRealWorkoutDuration(): Int = videoDuration ?: content?.durationInSeconds ?: 0

    companion object {
        /**
         * 3600 seconds, the numerator of the pace calculation.
         */
        private val SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1)
    }
}
