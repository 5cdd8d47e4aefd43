/*
 * Drives a screen where the user picks one running ability and saves it. Taps go through
 * selectRunningAbility into _checkedAbility, and uiData combines that with the fixed list of
 * abilities to mark at most one item as selected. The button title and the back button's
 * visibility and text are derived from the two mode values set in configure, which should run
 * before onNext. onNext runs saveAbility, which loads the user record, sends the choice to the API
 * and stores it on the device; it then either emits nextStep or updates the manager and emits
 * dismiss. Hal calls are forwarded to a presenter, and subscriptions are cleared in onCleared.
 */
package com.quamelia.evritix.viewmodel.runningability

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.runningability.RunningAbility
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.HalPresenterInterface
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

class SetRunningAbilityViewModel @Inject constructor(
    private val settingsManager: SettingsManager,
    private val halManager: HalManager,
    private val apiWrapper: ApiWrapper,
    private val runningAbilityManager: RunningAbilityManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker
) : ViewModel(), UserInteractionConfigurator, HalPresenterInterface {
    private val halPresenter = HalPresenter(halManager)

    /**
     * Starts with every RunningAbility value in declaration order and is never changed afterwards,
     * so the list shown is fixed.
     */
    private val _runningAbilities =
        MutableLiveData<List<RunningAbility>>(RunningAbility.values().asList())
    private val _checkedAbility = MutableLiveData<RunningAbility>()
    /**
     * An item is selected only when it equals the checked ability, so a null check (nothing
     * picked) marks no item as selected.
     */
    val uiData: CombineLiveData<List<RunningAbility>, RunningAbility, List<UIRunningAbilityItem>> =
        CombineLiveData(_runningAbilities, _checkedAbility) { listAbilities, checkedAbility ->
            listAbilities.orEmpty()
                .map { UIRunningAbilityItem(it, it == checkedAbility) }
        }
    private val _showSpinner = MutableLiveData<Boolean>()
    val showSpinner: LiveData<Boolean> = _showSpinner

    private val _showSelectOneError = MutableLiveData<Boolean>(false)
    val showSelectOneError: LiveData<Boolean> = _showSelectOneError

    private val _dismiss = MutableLiveData<Event<Unit>>()
    val dismiss: LiveData<Event<Unit>> = _dismiss

    private val _nextStep = MutableLiveData<Event<ScopeFeatureOpen>>()
    val nextStep: LiveData<Event<ScopeFeatureOpen>> = _nextStep

    private val compositeDisposable = CompositeDisposable()

    /**
     * A plain copy is kept next to the LiveData because postValue applies its value later on the
     * main thread, while onNext reads this field and must see the mode that configure has just
     * set.
     */
    private var isSettingNewAbilityValue = true
    private val _isSettingNewAbility = MutableLiveData<Boolean>(isSettingNewAbilityValue)
    private fun setSettingNewAbilityValue(newValue: Boolean) {
        isSettingNewAbilityValue = newValue
        _isSettingNewAbility.postValue(newValue)
    }

    /**
     * Mirrored for the same reason: saveAfterCreatingProfile and isEmptyProfileScope read this
     * field directly.
     */
    private var scopeFeatureOpen = ScopeFeatureOpen.CREATE_PROFILE
    private val _scopeFeatureOpen = MutableLiveData<ScopeFeatureOpen>(scopeFeatureOpen)
    private fun setScopeFeatureOpen(newValue: ScopeFeatureOpen) {
        scopeFeatureOpen = newValue
        _scopeFeatureOpen.postValue(newValue)
    }

    val nextButtonTitle = Transformations.map(_isSettingNewAbility) {
        if (it) R.string.next_button else R.string.save_button
    }

    /**
     * Visible when editing an existing profile, or in EMPTY_PROFILE. For example, (true,
     * CREATE_PROFILE) hides it, while (true, EMPTY_PROFILE) and (false, CREATE_PROFILE) show it. A
     * null first value counts as not true, so it also shows the button.
     */
    val backButtonVisibility = CombineLiveData<Boolean, ScopeFeatureOpen, Boolean>(_isSettingNewAbility, _scopeFeatureOpen) { updating, feature ->
        updating != true || feature == ScopeFeatureOpen.EMPTY_PROFILE
    }

    val backButtonText = Transformations.map(_scopeFeatureOpen) {
        if (it == ScopeFeatureOpen.EMPTY_PROFILE) R.string.cancel else R.string.back
    }

    fun isEmptyProfileScope(): Boolean =
        scopeFeatureOpen == ScopeFeatureOpen.EMPTY_PROFILE

    /**
     * The display event is tracked only for the new-ability flow, not when editing.
     */
    fun configure(isSettingNewAbility: Boolean, scopeFeatureOpen: ScopeFeatureOpen) {
        setSettingNewAbilityValue(isSettingNewAbility)
        setScopeFeatureOpen(scopeFeatureOpen)
        if (isSettingNewAbility) trackFitnessLevelDisplayed()
    }

    override fun onCleared() {
        // Disposing pending saves here stops their completion callbacks from emitting events after
        // the ViewModel is gone.
        compositeDisposable.clear()
        removeHal()
        super.onCleared()
    }

    /**
     * Loads the user record, sets its ability and uploads it. Because of observeOn, the mutation
     * and the API call happen on the main thread.
     */
    private fun saveAbility(runningAbility: RunningAbility): Completable {
        return runningAbilityManager
            .loadUserRunningAbility(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                it.runningAbility = runningAbility
                apiWrapper.putUserRunningAbility(it)
            }
            .doOnSubscribe { _showSpinner.postValue(true) }
            .doFinally {
                settingsManager.deviceSettings.saveRunningAbility(runningAbility)
                _showSpinner.postValue(false)
            }
            .doOnError { logError(it, "saveRunningAbility") }
    }

    /**
     * With no ability checked, nothing is saved and the error flag is raised instead. Otherwise
     * the mode from configure picks the follow-up.
     */
    fun onNext() {
        _checkedAbility.value?.let {
            if (isSettingNewAbilityValue) {
                saveAfterCreatingProfile(it)
            } else {
                saveAfterEditingProfile(it)
            }
        } ?: run {
            _showSelectOneError.postValue(true)
        }
    }

    private fun saveAfterCreatingProfile(runningAbility: RunningAbility) {
        saveAbility(runningAbility)
            .doOnComplete {
                // Passes the scope given to configure, so the observer can choose the next screen
                // per scope.
                _nextStep.sendEvent(scopeFeatureOpen)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun saveAfterEditingProfile(runningAbility: RunningAbility) {
        saveAbility(runningAbility)
            .doOnComplete {
                runningAbilityManager.updateLocalRunningAbility(runningAbility)
                runningAbilityManager.syncRunningAbility()
                runningAbilityManager.clearUserInformation()
                _dismiss.sendEvent(Unit)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun trackFitnessLevelDisplayed() {
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Onboarding.FitnessLevelDisplayed(
                JrnyAnalyticsConstant.OnboardingTitle.TELL_ME_ABOUT_YOUR_FITNESS_LEVEL
            )
        )
    }

    /**
     * Passes the injected listener manager to the two-argument form from
     * UserInteractionConfigurator.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * Tapping the checked ability again unchecks it. For example, selecting an ability twice
     * leaves _checkedAbility null, so uiData marks nothing and onNext shows the error. Each tap
     * hides a previous error first.
     */
    fun selectRunningAbility(runningAbility: RunningAbility) {
        _showSelectOneError.postValue(false)
        if (_checkedAbility.value == runningAbility) {
            _checkedAbility.postValue(null)
        } else {
            _checkedAbility.postValue(runningAbility)
        }
    }

    /**
     * Unlike the override below, this sets the handler on halManager and attaches the container
     * directly, without going through halPresenter.
     */
    fun addHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin, position: HalPosition) {
        halManager.permissionsHandler = permissionsHandler
        halManager.attachContainer(container, position)
    }

    private fun logError(exception: Throwable, message: String? = null) {
        Timber.e(exception, message)
    }

    /**
     * The interface version delegates every argument unchanged to halPresenter.
     */
    override fun addHal(
        container: RelativeLayout?,
        permissionsHandler: PermissionsHandlerMixin,
        position: HalPosition,
        showInitialWaitingAnimation: Boolean
    ) {
        halPresenter.addHal(container, permissionsHandler, position, showInitialWaitingAnimation)
    }

    override fun playHalSnippets(urls: List<String>) {
        halPresenter.playHalSnippets(urls)
    }

    override fun removeHal(forceStopAudio: Boolean) {
        halPresenter.removeHal(forceStopAudio)
    }
}
