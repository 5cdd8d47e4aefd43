/*
 * Backs the journal overview screen. initScreen starts a workout-history request and passes the
 * returned count to the Play review manager. It records a screen analytics state. Only when the
 * picker bar's active modality is WEIGHTS does it ask the Hal manager whether to show the
 * biometric consent modal. Both requests run on the io scheduler, deliver on the main thread, and
 * are held in one CompositeDisposable that onCleared clears. Hal overlay calls are forwarded
 * unchanged to a HalPresenter built from the injected Hal manager.
 */
package com.quamelia.evritix.viewmodel.journal

import android.app.Activity
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.managers.GooglePlayReviewManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.HalPresenterInterface
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.sendEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class JournalOverviewViewModel @Inject constructor(
    private val apiWrapper: ApiWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val halManager: HalManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val googlePlayReviewManager: GooglePlayReviewManager,
    private val pickerBarDataStore: PickerBarDataStore
) : ViewModel(), UserInteractionConfigurator,
    HalPresenterInterface {

    /**
     * Built once per view model from the same HalManager the consent check uses, so addHal,
     * playHalSnippets and removeHal all act on one presenter instance.
     */
    private val halPresenter: HalPresenterInterface = HalPresenter(halManager)
    /**
     * Holds both subscriptions started by initScreen; calling initScreen again adds new
     * subscriptions alongside the old ones rather than replacing them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts false and is true only between the history request being subscribed and its success,
     * error or disposal.
     */
    private val _isRatingLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isRatingLoading

    /**
     * Has no initial value, so observers receive nothing until a Hal response asks for biometric
     * consent.
     */
    private val _showBiometricModal = MutableLiveData<Event<Unit>>()
    val showBiometricModal: LiveData<Event<Unit>> = _showBiometricModal

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * The three steps are independent: the review flow and analytics run for every modality, while
     * the Hal check runs only for WEIGHTS.
     */
    fun initScreen(activity: Activity) {
        loadWorkoutsForGPRating(activity)
        trackJournalOverviewAnalytics()
        if (isWeightsModalitySelected()) {
            checkJournalHalAction()
        }
    }

    private fun isWeightsModalitySelected() =
        pickerBarDataStore.activeModality == MipModality.WEIGHTS

    private fun checkJournalHalAction() {
        halManager.getJournalHalActions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                if (response.showBiometricConsent) {
                    // Runs on the main thread because of the observeOn above; a response with
                    // showBiometricConsent false leaves this LiveData untouched.
                    _showBiometricModal.sendEvent(Unit)
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun trackJournalOverviewAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.JournalOverview,
            LegacyAnalyticsMgr.Screen.JournalOverview
        )
    }

    private fun loadWorkoutsForGPRating(activity: Activity) {
        // Only the size of the returned workout list reaches the review manager, not its contents;
        // for example, two returned workouts pass 2.
        apiWrapper.getWorkoutHistory(3, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // postValue rather than setValue, so the flag can be raised from whichever thread
                // performs the subscription.
                _isRatingLoading.postValue(true)
            }
            .doOnSuccess {
                googlePlayReviewManager.proceedToReview(activity, it.workouts.size)
            }
            .doOnError { logError(it, "loadWorkoutsForGPRating") }
            .doFinally {
                // doFinally runs after success, error or disposal, so the flag is reset in every
                // case, including when onCleared clears the disposable mid-request.
                _isRatingLoading.postValue(false)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Logs at error level through Timber, with the calling method's name as the message.
     */
    private fun logError(exception: Throwable, message: String? = null) {
        Timber.e(exception, message)
    }

    override fun addHal(
        container: RelativeLayout?,
        permissionsHandler: PermissionsHandlerMixin,
        position: HalPosition,
        showInitialWaitingAnimation: Boolean
    ) {
        // Pure delegation: the view model keeps no Hal state of its own, so every overlay change
        // goes through halPresenter.
        halPresenter.addHal(container, permissionsHandler, position, showInitialWaitingAnimation)
    }

    override fun playHalSnippets(urls: List<String>) {
        halPresenter.playHalSnippets(urls)
    }

    override fun removeHal(forceStopAudio: Boolean) {
        halPresenter.removeHal(forceStopAudio)

    }
}
