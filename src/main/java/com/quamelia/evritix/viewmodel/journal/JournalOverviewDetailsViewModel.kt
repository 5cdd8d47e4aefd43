/*
 * Loads the journal details for the modality the picker bar has active: a calorie summary and goal
 * progress, each fetched by its own Rx chain on the io scheduler and posted into LiveData. A
 * change of modality reruns both loads, while a goal update reruns only the goal load. Each load
 * disposes its previous request before starting, so a newer request cancels one still in flight.
 * Each chain sets its own loading flag, and the two flags feed isLoading. Tapping a goal reads the
 * current goal summary, logs an analytics action and emits an event that shows the goal modal.
 */
package com.quamelia.evritix.viewmodel.journal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.CalorieSummary
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.viewmodel.CalorieSummaryViewModel
import com.quamelia.evritix.viewmodel.GoalSummaryViewModel
import com.quamelia.evritix.viewmodel.journal.common.GoalModalData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * workoutGoalsSaver is not kept as a field because it is only used to subscribe in init.
 */
class JournalOverviewDetailsViewModel @Inject constructor(
    private val apiWrapper: ApiWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    workoutGoalsSaver: WorkoutGoalsSaver,
    private val pickerBarDataStore: PickerBarDataStore,
    private val sessionStore: SessionStore,
    private val interactionListenerManager: InteractionListenerManager
) : ViewModel(), UserInteractionConfigurator {

    val calorieSummaryData: LiveData<CalorieSummaryViewModel?> get() = _calorieSummaryData
    val goalSummaryData: LiveData<GoalSummaryViewModel?> get() = _goalSummaryData
    val showDistanceGoal: LiveData<Boolean> get() = _showDistanceGoal
    val showGoalModal: LiveData<Event<GoalModalData>> get() = _showGoalModal
    /**
     * True while either load runs, e.g. calorie true and goal false gives true. It is assigned in
     * init because the two flags it combines are declared below it and would not yet be
     * initialized here.
     */
    val isLoading: CombineLiveData<Boolean, Boolean, Boolean>

    private val _calorieSummaryData = MutableLiveData<CalorieSummaryViewModel?>()
    private val _goalSummaryData = MutableLiveData<GoalSummaryViewModel?>()
    private val _showDistanceGoal = MutableLiveData<Boolean>()
    private val _showGoalModal = MutableLiveData<Event<GoalModalData>>()
    private val _isCalorieLoading = MutableLiveData(false)
    private val _isGoalLoading = MutableLiveData(false)

    /**
     * Collects every subscription started here, including each load chain, so onCleared can stop
     * them all.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Latest goal request, kept so the next load can dispose it and drop a stale result for an
     * earlier modality.
     */
    private var goalDisposable: Disposable? = null
    private var calorieDisposable: Disposable? = null

    init {
        isLoading = CombineLiveData(_isCalorieLoading, _isGoalLoading) { a, b -> a == true || b == true }
        // Each emission of the active modality triggers a full reload on the main thread.
        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { reloadDetails() }
            .subscribe()
            .addTo(compositeDisposable)

        // This runs loadGoalSummary on the main thread, the same thread as modality changes, so
        // goalDisposable is only replaced from one thread.
        workoutGoalsSaver.workoutGoalsUpdateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadGoalSummary() }
            .subscribe()
            .addTo(compositeDisposable)
    }

    val isUsingMetricsUnits: Boolean
        get() = sessionStore.isUsingMetricsUnits

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes all collected subscriptions, so no load posts into LiveData after the
        // ViewModel is cleared.
        compositeDisposable.clear()
    }

    /**
     * When clearCache is true, ApiWrapper is asked to clear its journal cache before both loads
     * start.
     */
    fun reloadDetails(clearCache: Boolean = false) {
        if (clearCache) {
            apiWrapper.clearJournalCache()
        }

        loadCalorieSummary()
        loadGoalSummary()

        // This is computed directly from the active modality, so the distance goal's visibility
        // updates before either network result arrives.
        _showDistanceGoal.postValue(shouldShowDistanceGoal())
    }

    /**
     * Passes the injected InteractionListenerManager to the UserInteractionConfigurator version.
     * baseView defaults to null.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) {
        this.configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * Distance goals apply to the bike, treadmill and elliptical modalities, while WHOLE_BODY,
     * WEIGHTS and MAX_TRAINER give false.
     */
    private fun shouldShowDistanceGoal(): Boolean = pickerBarDataStore.activeModality.run {
        when (this) {
            MipModality.BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.TREADMILL,
            MipModality.ELLIPTICAL -> true
            else -> false
        }
    }

    /**
     * The Single is built fresh on each access, so the manufacturer ID follows the modality that
     * is active when loadCalorieSummary runs.
     */
    private val calorieSummarySingle: Single<CalorieSummary>
        get() =
            pickerBarDataStore.activeModality.run {
                // This when has no else branch, so a new MipModality value fails compilation here
                // until it is mapped.
                when (this) {
                    MipModality.BIKE -> ManufacturerId.NLS_MFG_BK_NAUTILUS
                    MipModality.UPRIGHT_BIKE -> ManufacturerId.NLS_MFG_UPRIGHT_BK_SCHWINN
                    MipModality.RECUMBENT_BIKE -> ManufacturerId.NLS_MFG_RECUMBENT_BK_SCHWINN
                    MipModality.TREADMILL -> ManufacturerId.NLS_MFG_TM_NAUTILUS
                    MipModality.WHOLE_BODY,
                    MipModality.WEIGHTS -> ManufacturerId.NLS_MFG_NAUTILUS
                    MipModality.ELLIPTICAL -> ManufacturerId.NLS_MFG_ELP_NAUTILUS
                    MipModality.MAX_TRAINER -> ManufacturerId.NLS_MFG_NAUTILUS
                }.let(apiWrapper::getCalorieSummary)
            }

    private fun loadCalorieSummary() {
        // Disposing the previous request first means only the latest modality's result reaches
        // _calorieSummaryData.
        calorieDisposable?.dispose()
        calorieDisposable = calorieSummarySingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isCalorieLoading.postValue(true) }
            .doOnSuccess { _calorieSummaryData.postValue(CalorieSummaryViewModel.createDataOrBlank(it)) }
            .doOnError {
                // On failure the summary becomes null, so observers stop showing data from an
                // earlier request.
                _calorieSummaryData.postValue(null)
                logError(it, "loadCalorieSummary()")
            }
            .doFinally { _isCalorieLoading.postValue(false) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun loadGoalSummary() {
        // The modality is captured before the request, so the result is paired with the modality
        // it was fetched for even if the picker changes meanwhile.
        val modality: MipModality = pickerBarDataStore.activeModality
        goalDisposable?.dispose()
        goalDisposable = apiWrapper.getGoalProgress(modality)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isGoalLoading.postValue(true) }
            .doOnSuccess {
                // The unit setting is read when the result arrives, not when the request starts.
                if (isUsingMetricsUnits) {
                    _goalSummaryData.postValue(GoalSummaryViewModel(it, modality))
                } else {
                    // Distance goal comes in kilometers; show it in miles for imperial units
                    val progress = if (it.distance == null) it else it.copy(
                        distance = it.distance!!.copy(
                            goal = ConversionUtil.kilometersToMiles(it.distance!!.goal)
                        )
                    )
                    // Only the distance goal is converted. The rest of the progress, and a null
                    // distance, pass through unchanged.
                    _goalSummaryData.postValue(GoalSummaryViewModel(progress, modality))
                }
            }
            .doOnError {
                _goalSummaryData.postValue(null)
                Timber.e(it, it.localizedMessage)
            }
            .doFinally { _isGoalLoading.postValue(false) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun onWorkoutGoalClick(goalType: WorkoutGoalType) {
        val currentData = goalSummaryData.value
        // A missing summary or an unlisted goal type both yield 0.0. For example, tapping TIME
        // before the goal load finishes opens the modal with 0.0. Consistency and time goals are
        // widened to Double to match the distance goal.
        val currentGoal = when (goalType) {
            WorkoutGoalType.CONSISTENCY -> currentData?.consistencyGoal?.toDouble()
            WorkoutGoalType.TIME -> currentData?.timeGoalInMinutes?.toDouble()
            WorkoutGoalType.DISTANCE -> currentData?.distanceGoal
            else -> null
        } ?: 0.0
        val data = GoalModalData(currentGoal, goalType)
        trackGoalTap(goalType)
        _showGoalModal.sendEvent(data)
    }

    /**
     * Goal types other than the three listed log nothing, matching the 0.0 fallback in
     * onWorkoutGoalClick.
     */
    private fun trackGoalTap(goalType: WorkoutGoalType) =
        when (goalType) {
            WorkoutGoalType.CONSISTENCY -> LegacyAnalyticsMgr.ActionType.AdjustConsistencyGoalTapped
            WorkoutGoalType.TIME -> LegacyAnalyticsMgr.ActionType.AdjustTimeGoalTapped
            WorkoutGoalType.DISTANCE -> LegacyAnalyticsMgr.ActionType.AdjustDistanceGoalTapped
            else -> null
        }?.let { legacyAnalyticsMgr.trackActionCommon(it, LegacyAnalyticsMgr.Screen.Journal) }

    /**
     * Error logger for the calorie chain. The goal chain logs with the exception's localized
     * message instead.
     */
    private fun logError(exception: Throwable, message: String? = null) {
        Timber.e(exception, message)
    }
}
