/*
 * Adds system volume tracking and coaching audio ducking to an active-workout presenter through
 * interface default methods. attachEtWView points the music and console notifications at the
 * player screen, stores the view, then starts a system volume observer and subscribes to coaching
 * audio events. detachActiveWorkoutView points the notifications back at the home screen and,
 * unless the screen is rotating, tears the volume observer down. Volume readings flow from
 * SettingsContentObserver on an io thread through updateMasterVolume, which scales them and asks
 * the view whether to redraw, then back to the main thread. Both subscriptions live in
 * compositeDisposable, so clearing it ends both.
 */
package com.quamelia.evritix.ui.activeworkout

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.quamelia.evritix.audio.SettingsContentObserver
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.VolumeData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity
import com.quamelia.evritix.viewmodel.VideoViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale

interface ETWWorkoutMixin {

    /**
     * The view decides from the scaled level, the smallest detectable step and the raw value
     * whether a redraw is needed, and reports that back as an UpdateVolumeStatus.
     */
    interface View : BaseActiveWorkoutContract.View {
        /**
         * The master volume value has changed, 0 is the lowest value and 1 is the highest.
         *
         * @param level The new master volume level.
         */
        fun setMasterVolume(level: Float)

        /**
         * The master volume level has changed.
         *
         * @param level The new master volume level expressed from 0 to 1.
         * @param minimumSystemLevelVolumeChange The smallest amount the change that can be detected from the system settings
         * @param levelRaw The master volume level from the system.
         */
        fun updateMasterVolume(level: Float, minimumSystemLevelVolumeChange: Float, levelRaw: Int): UpdateVolumeStatus
    }

    /**
     * Only NotifyUpdate leads to setMasterVolume being called. NotReady is returned by the
     * presenter itself when no view is attached.
     */
    sealed class UpdateVolumeStatus {

        data class NotifyUpdate(val level: Float): UpdateVolumeStatus()

        object NoUpdateNeeded: UpdateVolumeStatus()

        object NotReady: UpdateVolumeStatus()

    }

    interface Presenter : BaseActiveWorkoutContract.Presenter {

        /**
         * Kept so the observer can later be unregistered from the content resolver. It is null
         * whenever none is registered.
         */
        var systemVolumeObserver: SettingsContentObserver?

        var etwWorkoutView: View?

        /**
         * The name of the user.
         */
        val userName: String
            get() {
                // Missing user details or a missing first name both give an empty string.
                val firstName = sessionStore.currentUserDetails?.firstName
                return firstName ?: ""
            }

        /**
         * Shared by the volume and coaching subscriptions. Clearing it disposes both at once.
         */
        val compositeDisposable: CompositeDisposable

        fun attachEtWView(view: View, afterRotation: Boolean) {
            musicManager.setMusicNotificationIntent(RunSocialPlayerMIPActivity::class.java)
            connectionManager.setJrnyConsoleNotificationIntent(RunSocialPlayerMIPActivity::class.java)

            super.attachActiveWorkoutView(view, afterRotation)

            etwWorkoutView = view

            // The volume observer must be set up first because its cleanup clears
            // compositeDisposable. Doing it after the coaching subscription would dispose that
            // subscription straight away.
            configureAudioStateChangedObserver()
            configureCoachingStateChangeObserver()
        }

        override fun detachActiveWorkoutView(isOrientationChanging: Boolean) {
             super.detachActiveWorkoutView(isOrientationChanging)

            etwWorkoutView = null

            musicManager.setMusicNotificationIntent(HomeActivity::class.java)
            connectionManager.setJrnyConsoleNotificationIntent(HomeActivity::class.java)

            // During rotation the observer stays registered. The attach that follows rotation
            // removes it and creates a new one, because configureAudioStateChangedObserver cleans
            // up first.
            if (!isOrientationChanging) {
                cleanupAudioStateChangedObserver()
            }
        }

        private fun configureCoachingStateChangeObserver() {
            workoutManager.coachingEngine
                ?.getAudioEvents()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally {
                    // doFinally runs on completion, error or disposal, so clearing
                    // compositeDisposable also stops the animation and restores the volume of
                    // ducked audio.
                    halManager.stopAnimatingCoachingAudio()
                    audioPlaybackManager.unduckAudio()
                }
                ?.subscribeBy(
                    onNext = { event ->
                        if (event.isPlaying) {
                            // A playing event only ducks the other audio. A stopped event both
                            // stops the animation and unducks.
                            audioPlaybackManager.artificiallyDuckAudio()
                        }
                        else {
                            halManager.stopAnimatingCoachingAudio()
                            audioPlaybackManager.unduckAudio()
                        }
                    }
                )?.addTo(compositeDisposable)
        }

        /**
         * Configures an observer that looks for changes in the volume of the system-wide music stream.
         */
        private fun configureAudioStateChangedObserver() {
            // ensure that any previously created observer is no longer active
            cleanupAudioStateChangedObserver()

            // create a new observer and respond to change
            val myLooper = Looper.myLooper() ?: Looper.getMainLooper()
            // The handler runs on the calling thread's looper, or on the main looper if the
            // calling thread has none.
            val newSystemVolumeObserver = SettingsContentObserver(context, Handler(myLooper))
            // If volumeChanged is null, nothing is subscribed or registered, but the observer is
            // still saved below.
            newSystemVolumeObserver.volumeChanged?.let {
                val uiThreadScheduler = AndroidSchedulers.mainThread()

                // toFlowable with LATEST drops intermediate statuses when the main thread falls
                // behind, so only the newest status is delivered.
                it
                .subscribeOn(Schedulers.io())
                .map { volume -> updateMasterVolume(volume) }
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(uiThreadScheduler)
                .subscribeBy(
                    onNext = { volume ->
                        when (volume) {
                            is UpdateVolumeStatus.NotifyUpdate -> {
                                etwWorkoutView?.setMasterVolume(volume.level)
                            }
                            else -> {
                                // nothing to do
                            }
                        }
                    }
                ).addTo(compositeDisposable)

                // register to receive information about volume changes
                context.contentResolver.registerContentObserver(
                        Settings.System.CONTENT_URI,
                        true,
                        newSystemVolumeObserver
                    )
            }

            // save off the new observer
            systemVolumeObserver = newSystemVolumeObserver
        }

        /**
         * Cleans up the observer that listens to changes in volume of a stream.
         */
        private fun cleanupAudioStateChangedObserver() {
            // This also disposes the coaching subscription, not just the volume one.
            compositeDisposable.clear()

            systemVolumeObserver?.let {
                context.contentResolver.unregisterContentObserver(it)
                systemVolumeObserver = null
            }
        }

        /**
         * Update the master volume visual based on the given volume.
         *
         * @param volume The new volume of the stream.
         */
        private fun updateMasterVolume(volume: Int): UpdateVolumeStatus {
            // If no observer is saved, maxVolume falls back to 1. For example, with maxVolume 15
            // and volume 6, the level is 0.4 and the smallest step is 1/15, about 0.067. With no
            // observer, volume 6 gives a level of 6.0.
            val maxVolume = systemVolumeObserver?.maxVolume ?: 1f
            val volumePercentage = volume / maxVolume

            val minimumSystemLevelVolumeChange = 1f / maxVolume
            // Returns NotReady when the view is detached, and the subscriber then ignores it.
            return etwWorkoutView?.updateMasterVolume(volumePercentage, minimumSystemLevelVolumeChange, volume) ?: UpdateVolumeStatus.NotReady
        }

        /**
         * Sets the ETW route from the given video view model.
         *
         * @param etwViewModel The ETW video view model for the current workout.
         */
        fun setETWRoute(etwViewModel: VideoViewModel) {
            // Stored on the workout manager even when the view model has no content. In that case
            // no content type is added.
            workoutManager.etwVideoViewModel = etwViewModel

            etwViewModel.jrnyContent?.let { jrnyContent ->
                addContentTypesForWorkout(jrnyContent)
            }
        }

        /**
         * Builds one channel per input entry, in the same order. Each channel uses the mixer index
         * as its id, the name resource in upper case under the root locale, the current volume
         * from the playback manager, and a final flag that is true only for EVRITIX_RADIO.
         */
        fun getVolumeChannels(volumeDataList: List<VolumeData>): List<com.quamelia.runsocial.VolumeChannel> =
            volumeDataList.map { data ->
                com.quamelia.runsocial.VolumeChannel(
                    data.audioChannel.mixerIndex,
                    context.resources.getString(data.name).uppercase(Locale.ROOT),
                    data.isMaster,
                    audioPlaybackManager.getVolume(data.audioChannel),
                    data.audioChannel == AudioChannel.EVRITIX_RADIO
                )
            }.toMutableList()

        /**
         * channelId is matched against mixerIndex, and the first match wins. Ids with no matching
         * channel are ignored silently.
         */
        fun updateVolume(channelId: Int, level: Float) {
            val channel = AudioChannel.values().firstOrNull {
                it.mixerIndex == channelId
            }

            if (channel != null) {
                audioPlaybackManager.setVolume(channel, level)
            }
        }

        /**
         * Uses the same lookup as updateVolume. Unknown ids play nothing.
         */
        fun playVolumeChangedSample(channelId: Int) {
            val channel = AudioChannel.values().firstOrNull {
                it.mixerIndex == channelId
            }

            if (channel != null) {
                audioPlaybackManager.playSampleSound(channel)
            }
        }


        /**
         * False when there is no content data.
         */
        val hasAutoAdjustOption: Boolean
            get() = jrnyContentData?.hasAutoAdjustOption ?: false

        /**
         * Any one of the three conditions is enough, so content with the auto-adjust option counts
         * as manual or distance-based.
         */
        val isWorkoutManualOrDistanceBased: Boolean
            get() = hasAutoAdjustOption || workoutManager.isWorkoutManual || workoutManager.isDistanceWorkout

        /**
         * Auto-adjust content is treated as variable length whatever the workout manager reports.
         */
        val isVariableLength: Boolean
            get() = hasAutoAdjustOption || workoutManager.isVariableLength

        val isAdaptive: Boolean
            get() = workoutManager.isAdaptive

        /**
         * Content without a contentTypeEnum is skipped. Otherwise its id and type are registered
         * as a pair.
         */
        private fun addContentTypesForWorkout(content: JrnyContent) {
            val contentType = content.contentTypeEnum
            if (contentType != null) {
                Timber.e("adding content pair: " + content.id + ", " + contentType)
                addContentType(Pair(content.id, contentType))
            }
        }
    }

}
