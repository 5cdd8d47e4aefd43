/*
 * Fetches cardio targets for the picker bar's active modality and publishes them as
 * CardioTargetsState. Assigning stateData stores the snapshot and posts it to LiveData, moving
 * through Loading to Targets, or back to NoData on error. init must run first so that targets are
 * refetched on email and modality changes. Guest sessions and non-cardio modalities are skipped.
 */
package com.quamelia.evritix.managers.effort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CardioTargetsManagerImpl(
    private val apiWrapper: ApiWrapper,
    private val pickerBarDataStore: PickerBarDataStore,
    private val sessionStore: SessionStore
) : CardioTargetsManager {

    private var request: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    private var stateData: CardioTargetsState = CardioTargetsState.NoData
        set(value) {
            field = value
            // postValue lets the io-thread callbacks publish. If several values are posted before
            // the main thread runs, observers receive only the last one.
            _targetsState.postValue(value)
        }

    override val targetsStateData: CardioTargetsState
        get() = stateData

    /**
     * The initializer of stateData skips its setter, so this LiveData holds no value until the
     * first assignment.
     */
    private val _targetsState = MutableLiveData<CardioTargetsState>()
    override val targetsState: LiveData<CardioTargetsState> = _targetsState

    override fun init() {
        sessionStore.addSessionDataChangeListener(object : SessionDataChangedListenerAdapter() {
            override fun onUserEmailChanged(email: String?) {
                // A null or blank email clears targets instead of fetching.
                if (!email.isNullOrBlank()) {
                    requestTargets(true)
                    return
                }
                clearTargets()
            }
        })

        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext {
                // Each modality emission forces a refetch, and requestTargets then skips
                // non-cardio modalities.
                requestTargets(true)
            }.subscribe()
            .addTo(compositeDisposable)
    }

    override fun requestTargets(force: Boolean) {
        if (shouldSkipRequest()) return
        // Without force, a fetch only starts from NoData, so a Loading or loaded Targets state is
        // kept.
        if (force || targetsStateData == CardioTargetsState.NoData) {
            // Disposing the previous request stops a stale response from overwriting the newer
            // one.
            request?.dispose()
            stateData = CardioTargetsState.Loading
            request = apiWrapper.getAdaptiveCardioTargets(pickerBarDataStore.activeModality)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        stateData = CardioTargetsState.NoData
                    },
                    onSuccess = { targetsData ->
                        stateData = CardioTargetsState.Targets(targetsData)
                    }
                ).addTo(compositeDisposable)
        }
    }

	override fun shouldSkipRequest(): Boolean {
		return sessionStore.isGuestSession || !MipModality.run { pickerBarDataStore.activeModality.isCardio() }
	}

    override fun clearTargets() {
        stateData = CardioTargetsState.NoData
        // Disposing also stops a pending response from replacing NoData afterward.
        request?.dispose()
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
