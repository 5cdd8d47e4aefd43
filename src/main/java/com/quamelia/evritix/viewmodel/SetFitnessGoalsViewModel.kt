/*
 * Backs a screen where the user picks fitness goals: it loads the goal catalogue, lets the view
 * push back the edited list, and hands only the selected goals to FitnessGoalsSaver. When the user
 * already has goals (not setting new ones), the catalogue is combined with the stored goals so
 * those entries start selected. initScreen must run first, because it sets the mode flags behind
 * both button texts and starts the load. Save completion arrives through the saver's update
 * subject, which the init block turns into a one-shot view state. The ViewModel also owns a
 * HalPresenter and reports analytics for goal display.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

class SetFitnessGoalsViewModel @Inject constructor(
    private val apiWrapper: ApiWrapper,
    private val userAdditionalDataRepository: UserAdditionalDataRepository,
    private val halManager: HalManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val fitnessGoalsSaver: FitnessGoalsSaver
) : ViewModel(),
    UserInteractionConfigurator {

    private val halPresenter = HalPresenter(halManager)
    private val compositeDisposable = CompositeDisposable()

    private val _viewState = SingleLiveEvent<SetFitnessGoalsViewState>()
    /**
     * Backed by a SingleLiveEvent, so each completion state is meant to be delivered to the view
     * once, not replayed.
     */
    val viewState: LiveData<SetFitnessGoalsViewState?>
        get() = _viewState

    private val _fitnessGoals = MutableLiveData<List<FitnessGoalViewModel>>(emptyList())
    val fitnessGoals: LiveData<List<FitnessGoalViewModel>>
        get() = _fitnessGoals

    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean>
        get() = _showError

    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * Combines both sources, treating null as false: before initScreen _isLoading is null, so a
     * true isSaving alone still shows the spinner.
     */
    val spinnerVisibility: LiveData<Boolean> = CombineLiveData(_isLoading, fitnessGoalsSaver.isSaving) { isLoading, isSaving ->
        isLoading == true || isSaving == true
    }

    private val _showEmptyGoalsListError = SingleLiveEvent<Boolean>()
    /**
     * One-shot signal, posted by checkAndSaveGoals when a non-empty list has nothing selected.
     */
    val showEmptyGoalsListError: LiveData<Boolean?> = _showEmptyGoalsListError

    private val _isEditMode = MutableLiveData<Boolean>()
    val nextButtonText: LiveData<Int> = Transformations.map(_isEditMode) {
        // The non-null assertion relies on _isEditMode being set only by initScreen with a plain
        // Boolean; the map runs only after that value arrives, so true gives the save label and
        // false gives next.
        getGoalsMessageId(it!!)
    }

    private val _isSettingNewGoals = MutableLiveData<Boolean>()
    val isSettingNewGoals: LiveData<Boolean> = _isSettingNewGoals
    val backButtonText: LiveData<Int> = Transformations.map(_isSettingNewGoals) {
        // Same pattern as nextButtonText: setting new goals shows back, otherwise cancel.
        getBackButtonTextId(it!!)
    }

    private fun getGoalsMessageId(editMode: Boolean): Int = if (editMode) R.string.fitness_goal_save else R.string.fitness_goal_next

    private fun getBackButtonTextId(newGoals: Boolean): Int = if (newGoals) R.string.back else R.string.cancel

    fun updateGoals(fitnessGoals: List<FitnessGoalViewModel>) {
        _fitnessGoals.postValue(fitnessGoals)
        // The error flag is true exactly when no goal is selected, e.g. three goals with none
        // ticked gives true.
        _showError.postValue(fitnessGoals.count { it.selected } == 0)
    }

    private fun checkError() {
        // Recomputes the flag from the list currently held in fitnessGoals, empty if none has been
        // posted.
        _showError.postValue(fitnessGoals.value.orEmpty().count { it.selected } == 0)
    }

    override fun onCleared() {
        // Clearing disposes both the saver subscription and any pending load before the Hal view
        // is removed.
        compositeDisposable.clear()
        removeHal()
        super.onCleared()
    }

    init {
        // Once the goals are saved, report completion to the view
        fitnessGoalsSaver.fitnessGoalsUpdateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext {
                // isCreatingAccountFlow mirrors isSettingNewGoals, falling back to false when
                // initScreen has not set it yet.
                _viewState.postValue(SetFitnessGoalsViewState(true, isSettingNewGoals.value ?: false))
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun initScreen(isSettingNewGoals: Boolean, isEditMode: Boolean) {
        _isSettingNewGoals.postValue(isSettingNewGoals)
        _isEditMode.postValue(isEditMode)
        _isLoading.postValue(true)
        trackGoalsDisplayed(isEditMode)

        // New-goal flow: every catalogue entry is wrapped with nothing preselected.
        val loadFitnessGoalsSource = if (isSettingNewGoals) {
            apiWrapper.getFitnessGoals().map {
                it.map { fitnessGoal ->
                    FitnessGoalViewModel(fitnessGoal)
                }
            }
        } else {
            // zip waits for both the catalogue and the user's stored goals; if either fails, the
            // whole load fails.
            Single.zip(
                apiWrapper.getFitnessGoals(),
                userAdditionalDataRepository.getUserFitnessGoals(),
                BiFunction { allGoals: List<FitnessGoal>, existingFitnessGoals: List<FitnessGoal> ->
                    allGoals.map { fitnessGoal ->
                        val viewModel = (FitnessGoalViewModel(fitnessGoal))
                        // Matching is by short description, so a stored goal whose short
                        // description equals a catalogue entry's marks that entry selected even if
                        // other fields differ.
                        if (existingFitnessGoals.any { it.shortDescription == viewModel.shortDesc }) {
                            viewModel.selected = true
                        }
                        viewModel
                    }
                }
            )
        }
        loadFitnessGoalsSource.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { goals ->
                _fitnessGoals.postValue(goals)
                // The error is cleared on load even when nothing ends up selected; updateGoals
                // recomputes it after user edits.
                _showError.postValue(false)
            }
            .doOnError {
                // Failure is only logged; the list keeps its previous value and showError is left
                // unchanged.
                Timber.e("Failed to load fitness goals")
            }
            .doFinally {
                // doFinally runs after success or error, so the spinner's loading half always
                // turns off.
                _isLoading.postValue(false)
            }.subscribe()
            .addTo(compositeDisposable)
    }

    private fun saveFitnessGoals(fitnessGoals: List<FitnessGoalViewModel>) {
        val selected = fitnessGoals.filter { it.selected }
        // Unselected goals are dropped here; the saver receives only the underlying FitnessGoal
        // objects.
        fitnessGoalsSaver.saveGoals(selected.map { it.fitnessGoal })
    }

    fun addHal(
        container: RelativeLayout?,
        permissionHandler: PermissionsHandlerMixin,
        position: HalPosition,
        showInitialWaitingAnimation: Boolean = true
    ) {
        halPresenter.addHal(container, permissionHandler, position, showInitialWaitingAnimation)
    }

    fun removeHal() {
        halPresenter.removeHal()
    }

    //<editor-fold desc="Analytics">
    fun trackGoalsDisplayed(isEditMode: Boolean = _isEditMode.value ?: false) {
        // The entry point distinguishes editing from the profile screen versus onboarding.
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Onboarding.GoalsDisplayed(
                entryPoint = getEntryPoint(isEditMode),
                linkText = JrnyAnalyticsConstant.OnboardingTitle.WHAT_ARE_YOUR_GOALS
            )
        )
    }
    //</editor-fold>

    fun checkAndSaveGoals(goals: List<FitnessGoalViewModel>) {
        // An empty list skips validation and is saved as is, while a non-empty list needs at least
        // one selected goal or the empty-selection error is raised.
        if (goals.isEmpty()) {
            saveFitnessGoals(goals)
        } else {
            if (goals.any { it.selected }) {
                saveFitnessGoals(goals)
            } else {
                _showEmptyGoalsListError.postValue(true)
            }
        }
    }

    /**
     * Maps edit mode to the companion constants used as the analytics entry point.
     */
    private fun getEntryPoint(isEditMode: Boolean) = if (isEditMode) EntryPointProfile else EntryPointOnboarding

    /**
     * Delivered through viewState; saveComplete is posted as true once the saver reports an
     * update.
     */
    data class SetFitnessGoalsViewState(val saveComplete: Boolean = false, val isCreatingAccountFlow: Boolean = false)

    override fun configureUserInteractionListener(view: BaseView?, manager: InteractionListenerManager) {
        /**
         * Delegates straight to the interface's default behaviour.
         */
        super.configureUserInteractionListener(view, manager)
    }

    /**
     * Convenience overload that supplies the injected InteractionListenerManager.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    companion object {
        const val EntryPointOnboarding = "onboarding"
        const val EntryPointProfile = "profile"
    }
}
