/*
 * Backs the volume drawer by forwarding adapter callbacks to AudioPlaybackManager per audio
 * channel and turning system settings changes into one-shot master-volume events for the view. A
 * settings content observer is registered at construction. Its registration and Rx subscription
 * are torn down together in onCleared, by the same cleanup routine that also runs before every
 * registration.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.SettingsContentObserver
import com.quamelia.evritix.data.VolumeData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeAdapter
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RightDrawerVolumeViewModel @Inject constructor(
    private val appContext: Context,
    private val audioPlaybackManager: AudioPlaybackManager,
    val volumeMixManager: VolumeMixManager,
    private val interactionListenerManager: InteractionListenerManager
) : ViewModel(), UserInteractionConfigurator, RightDrawerVolumeAdapter.OnVolumeInteractionListener {

    /**
     * Holds the volumeChanged subscription; it is cleared rather than disposed, so a later
     * registration can add to it again.
     */
    private val compositeDisposable = CompositeDisposable()
    private var observerSystemVolumeSettings: SettingsContentObserver? = null

    private val _updateMasterVolume = MutableLiveData<Event<Unit>>()
    val updateMasterVolume: LiveData<Event<Unit>> = _updateMasterVolume

    init {
        configureAudioStateChangedObserver()
    }

    override fun onCleared() {
        super.onCleared()
        cleanupAudioStateChangedObserver()
    }

    /**
     * Cleanup runs first, so calling this again does not leave a second observer or subscription
     * alive. The handler uses the calling thread's looper, or the main looper if that thread has
     * none.
     */
    private fun configureAudioStateChangedObserver() {
        cleanupAudioStateChangedObserver()
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        val observer = SettingsContentObserver(appContext, handler).apply {
            observerSystemVolumeSettings = this
            // Each emission is delivered on the main thread and wrapped in a fresh Event, so the
            // view reacts once per settings change.
            volumeChanged
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { _updateMasterVolume.sendEvent(Unit) }
                .subscribe()
                .addTo(compositeDisposable)
        }
        // Passing true also reports changes under any descendant URI of system settings, not just
        // the root URI.
        appContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, observer
        )
    }

    /**
     * The unregister step is skipped while no observer is stored, so this can run before any
     * registration.
     */
    private fun cleanupAudioStateChangedObserver() {
        compositeDisposable.clear()
        observerSystemVolumeSettings?.let {
            appContext.contentResolver.unregisterContentObserver(it)
            observerSystemVolumeSettings = null
        }
    }

    /**
     * A null volumeData is ignored; level is passed through unchanged.
     */
    override fun onVolumeChanged(volumeData: VolumeData?, level: Float) {
        volumeData?.let {
            audioPlaybackManager.setVolume(it.audioChannel, level)
        }
    }

    override fun onPlaySampleSound(volumeData: VolumeData?) {
        volumeData?.let {
            audioPlaybackManager.playSampleSound(it.audioChannel)
        }
    }

    override fun getVolumeLevel(audioChannel: AudioChannel): Float =
        audioPlaybackManager.getVolume(audioChannel)

    fun getVolumeMixConfig(): LiveData<List<VolumeData>> = volumeMixManager.volumeMixConfig

    /**
     * Supplies the injected InteractionListenerManager to the two-argument
     * configureUserInteractionListener, with baseView defaulting to null.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) =
        configureUserInteractionListener(baseView, interactionListenerManager)
}
