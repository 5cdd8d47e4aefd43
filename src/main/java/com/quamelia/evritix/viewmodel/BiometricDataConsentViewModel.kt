/*
 * Drives a screen where the user accepts or declines audio and video biometric data consent and
 * saves both answers to the API. parseIntent must run first: it reads the navigation origin, which
 * sets the button labels and the post-save route. From the privacy center it loads the stored
 * answers from the API; from anywhere else both answers start unselected. The setters and
 * isNextEnabled gate onNextClicked, which saves both answers in parallel and then emits a home or
 * finish event, or an error event through onError. All Rx subscriptions live in one
 * CompositeDisposable that is cleared, along with the HAL view, in onCleared.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.EulaAcceptanceResponse
import com.quamelia.evritix.data.EulaVersion
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.extensions.isHTTPNotFoundException
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.storage.LegalStorage
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.sendEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jrny.analytics.tracker.JrnyEventTracker
import javax.inject.Inject
import retrofit2.HttpException

class BiometricDataConsentViewModel
@Inject
constructor(
    private val apiWrapper: ApiWrapper,
    halManager: HalManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val legalStorage: LegalStorage

) : ViewModel(), UserInteractionConfigurator {

    companion object {
        /**
         * UNSELECTED means the user has not answered yet. A null LiveData value means the state is
         * still loading or was never initialised.
         */
        enum class AcceptanceState {
            ACCEPTED,
            DECLINED,
            UNSELECTED
        }

        /**
         * Maps a user toggle to a state, so true gives ACCEPTED and false gives DECLINED.
         * UNSELECTED is never produced here and is only posted directly.
         */
        private fun Boolean.toState(): AcceptanceState =
            if (this) AcceptanceState.ACCEPTED else AcceptanceState.DECLINED
    }

    private val compositeDisposable = CompositeDisposable()
    private val halPresenter = HalPresenter(halManager)

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _videoAcceptanceState = MutableLiveData<AcceptanceState>()
    val videoAcceptanceState: LiveData<AcceptanceState> = _videoAcceptanceState

    private val _audioAcceptanceState = MutableLiveData<AcceptanceState>()
    val audioAcceptanceState: LiveData<AcceptanceState> = _audioAcceptanceState

    // Next is enabled only when both states are non-null and neither is UNSELECTED. For example,
    // video ACCEPTED with audio DECLINED gives true, while audio still null during a refresh gives
    // false.
    val isNextEnabled = CombineLiveData(videoAcceptanceState, audioAcceptanceState) { videoAcceptanceValue, audioAcceptanceValue ->
        videoAcceptanceValue != null && audioAcceptanceValue != null &&
                videoAcceptanceValue != AcceptanceState.UNSELECTED &&
                audioAcceptanceValue != AcceptanceState.UNSELECTED
    }

    private val _navigationOrigin = MutableLiveData<BiometricNavigationOrigin>()

    // Emits a string resource ID, not text. The mapped LiveData emits nothing until parseIntent
    // posts an origin.
    val nextButtonText = _navigationOrigin.map {
        if (it == BiometricNavigationOrigin.FROM_JOURNAL) {
            R.string.confirm_button
        } else {
            R.string.save
        }
    }

    val backButtonText = _navigationOrigin.map { origin ->
        if (origin == BiometricNavigationOrigin.FROM_JOURNAL) {
            R.string.cancel
        } else {
            R.string.back
        }
    }

    // The back button is hidden only for the login flow; every other origin shows it.
    val isBackButtonVisible = _navigationOrigin.map { origin ->
        origin != BiometricNavigationOrigin.FROM_LOGIN
    }

    private val _navigateToHomeEvent = MutableLiveData<Event<Unit>>()
    val navigateToHomeEvent: LiveData<Event<Unit>> = _navigateToHomeEvent
    private val _finishActivityEvent = MutableLiveData<Event<Unit>>()
    val finishActivityEvent: LiveData<Event<Unit>> = _finishActivityEvent
    private val _showClientEulaErrorMessageEvent = MutableLiveData<Event<Unit>>()
    val showClientEulaErrorMessageEvent: LiveData<Event<Unit>> =
        _showClientEulaErrorMessageEvent
    private val _showErrorMessageEvent = MutableLiveData<Event<String>>()
    val showErrorMessageEvent: LiveData<Event<String>> = _showErrorMessageEvent

    // Set to true when Next is pressed before both answers are chosen.
    private val _showErrorBar = MutableLiveData(false)
    val showErrorBar: LiveData<Boolean> = _showErrorBar

    private val _descriptionText = MutableLiveData<String?>()
    val descriptionText: LiveData<String?> = _descriptionText

    // Uses a getter, so each access re-reads storage and the consent versions and text come from
    // what is stored at call time.
    private val biometricConsentDetails get() = legalStorage.getBiometricConsentDetails()


    // Clearing disposables first stops pending requests from posting into LiveData after the
    // ViewModel is gone.
    override fun onCleared() {
        compositeDisposable.clear()
        halPresenter.removeHal()
        super.onCleared()
    }

    // postValue may be called from any thread. The value reaches observers later, on the main
    // thread.
    fun setVideoAcceptanceState(isAccepted: Boolean) {
        _videoAcceptanceState.postValue(isAccepted.toState())
    }

    fun setAudioAcceptanceState(isAccepted: Boolean) {
        _audioAcceptanceState.postValue(isAccepted.toState())
    }

    // Null extras, a missing "direction" key or a value of another type all leave the origin
    // unset, and then nothing else is initialised.
    fun parseIntent(extras: Bundle?){
        val navigationOrigin: BiometricNavigationOrigin? = extras?.let {
            // From API 33 the typed getSerializable overload is used. Older versions cast the
            // result, and `as?` turns a wrong type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "direction",
                    BiometricNavigationOrigin::class.java
                )
            } else {
                it.getSerializable("direction") as? BiometricNavigationOrigin
            }
        }
        navigationOrigin?.let {
            _navigationOrigin.postValue(it)
            // Only the privacy-center flow shows existing answers. Other flows start both answers
            // at UNSELECTED, so Next stays disabled until the user picks both.
            if (it == BiometricNavigationOrigin.FROM_PRIVACY_CENTER) {
                refreshAcceptanceState()
            }else{
                _audioAcceptanceState.postValue(AcceptanceState.UNSELECTED)
                _videoAcceptanceState.postValue(AcceptanceState.UNSELECTED)
            }
        }
    }

    fun trackStateAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.FirstUseBiometricDataConsent,
            LegacyAnalyticsMgr.Screen.FirstUseBiometricDataConsent
        )
    }

    private fun trackSave() {
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.FirstUseBiometricDataConsentAccept,
            LegacyAnalyticsMgr.Screen.FirstUseBiometricDataConsent
        )
    }

    fun configureUserInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    // Returns null when storage has no consent details or no current version for video.
    private fun getVideoBiometricConsentVersion() =
        biometricConsentDetails?.video?.currentVersion?.toString()

    private fun getAudioBiometricConsentVersion() =
        biometricConsentDetails?.audio?.currentVersion?.toString()

    // Returns null when no video version is stored, and no request is built in that case.
    private fun saveVideoBiometricConsent(isAccepted: Boolean): Single<EulaAcceptanceResponse>? {
        val consentVersion = getVideoBiometricConsentVersion()
        return consentVersion?.let {
            apiWrapper.saveAcceptedEulaVersion(
                EulaVersion.createVideoBiometricVersion(
                    version = it,
                    isAccepted = isAccepted
                )
            ).subscribeOn(Schedulers.io())
        }
    }

    private fun saveAudioBiometricConsent(isAccepted: Boolean): Single<EulaAcceptanceResponse>? {
        val consentVersion = getAudioBiometricConsentVersion()
        return consentVersion?.let {
            apiWrapper.saveAcceptedEulaVersion(
                EulaVersion.createAudioBiometricVersion(
                    version = it,
                    isAccepted = isAccepted
                )
            ).subscribeOn(Schedulers.io())
        }
    }

    // Anything other than ACCEPTED is sent as declined. This path is reached only when
    // isNextEnabled is true, so that case is DECLINED.
    private fun saveBiometricConsent() {
        trackSave()
        val isAudioAccepted = audioAcceptanceState.value == AcceptanceState.ACCEPTED
        val isVideoAccepted = videoAcceptanceState.value == AcceptanceState.ACCEPTED
        val audioCompletable = saveAudioBiometricConsent(isAudioAccepted)
        val videoCompletable = saveVideoBiometricConsent(isVideoAccepted)

        // Both stored versions are needed to save. If either is missing, nothing is sent and
        // onError() with no throwable shows the generic EULA error.
        if (audioCompletable != null && videoCompletable != null) {
            // mergeArrayDelayError subscribes to both saves and reports an error only after both
            // finish. If one save fails, the other still completes, but completion navigation does
            // not run.
            Completable.mergeArrayDelayError(
                audioCompletable.ignoreElement(),
                videoCompletable.ignoreElement()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Login goes to home. Every other origin, including an unset one, finishes the
                    // activity.
                    when (_navigationOrigin.value) {
                        BiometricNavigationOrigin.FROM_LOGIN -> _navigateToHomeEvent.sendEvent(Unit)
                        else -> _finishActivityEvent.sendEvent(Unit)
                    }
                }
                .subscribe(
                    {},
                    { throwable ->
                        onError(throwable)
                    }
                ).addTo(compositeDisposable)
        } else {
            onError()
        }
    }

    fun onNextClicked() {
        // Comparing with `!= true` also treats a null combined value as not enabled.
        if (isNextEnabled.value != true) {
            _showErrorBar.postValue(true)
        } else {
            saveBiometricConsent()
        }
    }

    // Both states are reset to null first, so Next is disabled while the stored answers load.
    private fun refreshAcceptanceState() {
        _audioAcceptanceState.postValue(null)
        _videoAcceptanceState.postValue(null)
        // Both lookups run in parallel, and the loading flag spans subscription through
        // termination, whether the lookups succeed or fail.
        Completable.mergeArrayDelayError(
            getAcceptedEulaAudio().ignoreElement(),
            getAcceptedEulaVideo().ignoreElement()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribe(
                {},
                { throwable ->
                    if (_videoAcceptanceState.value == null || _audioAcceptanceState.value == null) {
                        // An error is reported only while a state is still null. A 404 posts
                        // UNSELECTED in doOnError, so that state no longer counts as missing. Any
                        // other failure leaves the state null and shows the error.
                        onError(throwable)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    // A null isAccepted in the response counts as DECLINED. The error is not swallowed here and
    // still reaches the merged subscriber.
    private fun getAcceptedEulaVideo(): Single<EulaAcceptanceResponse> =
        apiWrapper.getAcceptedVideoTypeEulaVersion()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { eulaAcceptanceResponse ->
                _videoAcceptanceState.postValue((eulaAcceptanceResponse.isAccepted == true).toState())
            }
            .doOnError { throwable ->
                if (throwable.isHTTPNotFoundException()) {
                    // HTTP 404 means no answer is stored, so the user must choose.
                    _videoAcceptanceState.postValue(AcceptanceState.UNSELECTED)
                }
            }

    private fun getAcceptedEulaAudio(): Single<EulaAcceptanceResponse> =
        apiWrapper.getAcceptedAudioTypeEulaVersion()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { eulaAcceptanceResponse ->
                _audioAcceptanceState.postValue((eulaAcceptanceResponse.isAccepted == true).toState())
            }
            .doOnError { throwable ->
                if (throwable.isHTTPNotFoundException()) {
                    _audioAcceptanceState.postValue(AcceptanceState.UNSELECTED)
                }
            }


    private fun onError(throwable: Throwable? = null) {
        // Only an HttpException can carry a service error code. A null throwable from a missing
        // version, or any other exception, falls through to the generic message.
        val errorCodeMessageId = (throwable as? HttpException)?.getJrnyApiErrorCode()
        if (errorCodeMessageId != null) {
            /*
         * If there are any service errors, display the appropriate error based on
         * the error code from the service.
         */
            _showErrorMessageEvent.sendEvent(errorCodeMessageId)
        } else {
            // Otherwise, display a default error message
            _showClientEulaErrorMessageEvent.sendEvent(Unit)
        }
    }

    // HAL setup is delegated to the presenter created from halManager. onCleared removes it.
    fun addHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin, position: HalPosition) {
        halPresenter.addHal(container, permissionsHandler, position)
    }

    fun initDescriptionText(context: Context){
        // Text stored with the consent details wins. If none is stored, the built-in subtitle is
        // used.
        _descriptionText.postValue(getBiometricConsentText() ?: getDefaultDescription(context))
    }

    private fun getDefaultDescription(context: Context): String {
        return context.run {
            val privacyPolicyText = getString(R.string.privacy_policy)
            // Formats the biometric subtitle resource with the localised privacy policy string as
            // its argument.
            getString(R.string.biometric_sub_title).format(privacyPolicyText)
        }
    }

    // Prefers the audio consent text, falls back to the video text, and returns null when neither
    // exists or no details are stored.
    private fun getBiometricConsentText() =
        biometricConsentDetails.let { it?.audio?.text ?: it?.video?.text }

}
