/*
 * Backs the goals screen by loading the workout goals for the active modality and the user's
 * fitness goals, then exposing them as LiveData with one-shot navigation and error events. Workout
 * goals come either from reloadWorkoutGoals or from updates pushed by the workout goals saver, and
 * both paths end in updateGoal. Fitness goals come from the repository or the fitness saver's
 * subject, and both paths end in processFitnessGoals. Every subscription goes into one
 * CompositeDisposable, which onCleared clears, and values are published with postValue so that io
 * threads can set them.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.WorkoutGoal
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragmentDirections
import com.quamelia.evritix.util.CombineThreeLiveData
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.viewmodel.WorkoutGoalData
import com.quamelia.evritix.viewmodel.profile.common.GoalType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * The two saver parameters are used only while the object is built, by isLoading and by the init
 * subscriptions, so neither is kept as a field.
 */
class ManageYourGoalsViewModel @Inject constructor(
    private val context: Context,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager,
    private val pickerBarDataStore: PickerBarDataStore,
    workoutGoalsSaver: WorkoutGoalsSaver,
    fitnessGoalsSaver: FitnessGoalsSaver,
    private val apiWrapper: ApiWrapper,
    private val userAdditionalDataRepository: UserAdditionalDataRepository,
    private val sessionStore: SessionStore
) : ViewModel(), UserInteractionConfigurator {

    private val compositeDisposable = CompositeDisposable()

    /**
     * This is read again on each access, so reloadWorkoutGoals asks for whatever modality the
     * picker bar holds at call time.
     */
    private val activeModality
        get() = pickerBarDataStore.activeModality

    /**
     * This is read on each goal conversion, so a change of units shows only after the next reload
     * or pushed update; goals already posted keep the old units.
     */
    private val shouldUseMetricUnits: Boolean
        get() = sessionStore.isUsingMetricsUnits

    /**
     * Both flags start true, so isLoading reports loading until each reload's doFinally has set
     * its flag to false.
     */
    private val _isWorkoutGoalsLoading = MutableLiveData(true)
    private val _isFitnessGoalsLoading = MutableLiveData(true)
    /**
     * Each input is compared with true, so a null counts as not loading. For example, workout
     * false, fitness null and saving true gives true.
     */
    val isLoading: LiveData<Boolean> = CombineThreeLiveData(
        _isWorkoutGoalsLoading,
        _isFitnessGoalsLoading,
        workoutGoalsSaver.isSaving
    ) { isWorkoutGoalsLoading, isFitnessGoalsLoading, isSavingWorkoutGoals ->
        isWorkoutGoalsLoading == true || isFitnessGoalsLoading == true || isSavingWorkoutGoals == true
    }


    /**
     * A null value means the user has no goal of this type, and onWorkoutGoalClick then ignores
     * clicks on it.
     */
    private val _consistencyGoal = MutableLiveData<WorkoutGoalData?>(null)
    val consistencyGoal: LiveData<WorkoutGoalData?> = _consistencyGoal

    private val _timeGoal = MutableLiveData<WorkoutGoalData?>(null)
    val timeGoal: LiveData<WorkoutGoalData?> = _timeGoal

    private val _distanceGoal = MutableLiveData<WorkoutGoalData?>(null)
    val distanceGoal: LiveData<WorkoutGoalData?> = _distanceGoal
    private val _fitnessGoals = MutableLiveData<List<String>>(emptyList())
    val fitnessGoals: LiveData<List<String>> = _fitnessGoals

    private val _openDirection: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val openDirection: LiveData<Event<NavDirections>> = _openDirection

    private val _openFitnessGoals: MutableLiveData<Event<Unit>> = MutableLiveData()
    val openFitnessGoals: LiveData<Event<Unit>> = _openFitnessGoals

    private val _showError: MutableLiveData<Event<String>> = MutableLiveData()
    val showError: LiveData<Event<String>> = _showError

    init {
        // Pushed workout goals are handled on an io thread, which works because updateGoal
        // publishes only through postValue.
        workoutGoalsSaver.workoutGoalsUpdateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext { workoutGoal ->
                updateGoal(WorkoutGoalType.safeValueOf(workoutGoal.goalType), workoutGoal)
            }
            .subscribe()
            .addTo(compositeDisposable)
        fitnessGoalsSaver.fitnessGoalsUpdateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext {
                // A pushed list replaces the whole displayed list, and an empty push brings back
                // the prompt entry.
                processFitnessGoals(it)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun configureUserInteractionListener(view: BaseView) =
        configureUserInteractionListener(view, interactionListenerManager)

    fun trackStateAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.ProfileManageYourGoals,
            LegacyAnalyticsMgr.Screen.ProfileManageYourGoals
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing also stops the init subscriptions, so the saver subjects stop calling into this
        // ViewModel once it is gone.
        compositeDisposable.clear()
    }

    /**
     * The current value is read straight from the LiveData, so a click made before that goal has
     * loaded, or when the user has no such goal, does nothing.
     */
    private fun onWorkoutGoalClick(goalType: WorkoutGoalType) {
        val selectedGoalData = when (goalType) {
            WorkoutGoalType.TIME -> timeGoal.value
            WorkoutGoalType.DISTANCE -> distanceGoal.value
            WorkoutGoalType.CONSISTENCY -> consistencyGoal.value
        } ?: return
        _openDirection.sendEvent(
            ManageYourGoalsFragmentDirections.manageGoalsToGoalDialog(
                initGoalValue = selectedGoalData.goalValue.toFloat(),
                goalType = goalType
            )
        )
    }

    fun onGoalClick(type: GoalType) {
        when (type) {
            GoalType.TIME -> onWorkoutGoalClick(WorkoutGoalType.TIME)
            GoalType.CONSISTENCY -> onWorkoutGoalClick(WorkoutGoalType.CONSISTENCY)
            GoalType.DISTANCE -> onWorkoutGoalClick(WorkoutGoalType.DISTANCE)
            // Fitness goals open their own screen through a Unit event, and no current value is
            // passed to it.
            GoalType.FITNESS -> _openFitnessGoals.sendEvent(Unit)
        }
    }

    /**
     * The two loads run independently and each clears only its own loading flag, so isLoading
     * turns false once both have finished.
     */
    fun reloadGoals() {
        reloadWorkoutGoals()
        reloadFitnessGoals()
    }

    fun reloadFitnessGoals() {
        // doOnSubscribe raises the flag and doFinally lowers it after success or error. A 404 and
        // a successful empty list both end with the prompt entry.
        userAdditionalDataRepository.getUserFitnessGoals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isFitnessGoalsLoading.postValue(true) }
            .doFinally { _isFitnessGoalsLoading.postValue(false) }
            .subscribeBy(
                onError = {
                    // A 404 means the user has no fitness goals yet, so the prompt is shown.
                    if ((it as? HttpException)?.code() == 404) processFitnessGoals(emptyList()) else showErrorMessage(it)
                },
                onSuccess = {
                    processFitnessGoals(it)
                }
            ).addTo(compositeDisposable)
    }

    fun reloadWorkoutGoals() {
        // The modality is captured when this call is made. A failure leaves the goal LiveData as
        // they were and only emits an error event.
        apiWrapper.getGoals(activeModality)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isWorkoutGoalsLoading.postValue(true) }
            .doFinally { _isWorkoutGoalsLoading.postValue(false) }
            .subscribeBy(
                onError = {
                    showErrorMessage(it)
                },
                onSuccess = {
                    processWorkoutGoals(it)
                }
            ).addTo(compositeDisposable)
    }

    private fun processWorkoutGoals(workoutGoals: List<WorkoutGoal>) {
        // associateBy keeps the last goal when a type appears more than once. Goals of unknown
        // type fall under a null key, which is never read here.
        val workoutGoalsMap = workoutGoals.associateBy { WorkoutGoalType.safeValueOf(it.goalType) }
        // Types missing from the response are passed as null, which sets that goal's LiveData to
        // null and so hides any goal shown before.
        updateGoal(WorkoutGoalType.TIME, workoutGoalsMap[WorkoutGoalType.TIME])
        updateGoal(WorkoutGoalType.CONSISTENCY, workoutGoalsMap[WorkoutGoalType.CONSISTENCY])
        updateGoal(WorkoutGoalType.DISTANCE, workoutGoalsMap[WorkoutGoalType.DISTANCE])
    }

    private fun updateGoal(
        type: WorkoutGoalType?,
        workoutGoal: WorkoutGoal?
    ) {
        val goalModel = createViewModelByGoal(workoutGoal)
        when (type) {
            WorkoutGoalType.CONSISTENCY -> _consistencyGoal.postValue(goalModel)
            WorkoutGoalType.TIME -> _timeGoal.postValue(goalModel)
            WorkoutGoalType.DISTANCE -> _distanceGoal.postValue(goalModel)
            // A null type can reach this branch only from the saver path, because
            // processWorkoutGoals always passes a known type; no LiveData changes then.
            null -> Timber.d("undefined goalType ${workoutGoal?.goalType}")
        }
    }

    private fun showErrorMessage(throwable: Throwable) {
        // For failures that are not HTTP exceptions, or when no API error code is found, the event
        // carries an empty string instead of a code.
        _showError.sendEvent((throwable as? HttpException)?.getJrnyApiErrorCode() ?: "")
    }

    private fun processFitnessGoals(fitnessGoals: List<FitnessGoal>) {
        // An empty result becomes a single localized prompt entry, so the exposed list is never
        // empty after processing.
        val goalsList = if (fitnessGoals.isEmpty()) {
            listOf(context.getString(R.string.manage_goals_set_fitness))
        } else {
            fitnessGoals.map { it.shortDescription }
        }
        _fitnessGoals.postValue(goalsList)
    }

    /**
     * The type is taken again from the goal itself rather than from updateGoal's argument, and the
     * current unit flag is stored with the value.
     */
    private fun createViewModelByGoal(workoutGoal: WorkoutGoal?): WorkoutGoalData? {
        if (workoutGoal == null) {
            return null
        }
        return when (WorkoutGoalType.safeValueOf(workoutGoal.goalType)) {
            WorkoutGoalType.CONSISTENCY -> WorkoutGoalData(
                workoutGoal.goalTarget,
                WorkoutGoalType.CONSISTENCY,
                shouldUseMetricUnits
            )
            WorkoutGoalType.TIME -> WorkoutGoalData(
                workoutGoal.goalTarget,
                WorkoutGoalType.TIME,
                shouldUseMetricUnits
            )
            WorkoutGoalType.DISTANCE -> {
                // Distance target is kept in kilometers; convert for imperial users
                val valueFromServer = workoutGoal.goalTarget
                // Metric users get the server value unchanged.
                val mileageValue = if (shouldUseMetricUnits) {
                    valueFromServer
                } else {
                    ConversionUtil.kilometersToMiles(valueFromServer)
                }
                WorkoutGoalData(mileageValue, WorkoutGoalType.DISTANCE, shouldUseMetricUnits)
            }
            // An unrecognised goal type yields null, so no display model is built for it.
            null -> {
                Timber.d("undefined goalType ${workoutGoal.goalType}")
                null
            }
        }
    }
}
