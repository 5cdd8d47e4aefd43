/*
 * Watches setting changes and turns them into a stream of raw music-stream volume indices. A value
 * is emitted only when the index differs from the last one seen. Indices are converted to
 * fractions of the stream maximum.
 */
package com.quamelia.evritix.audio

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

import io.reactivex.subjects.BehaviorSubject

//Monitor volume changes outside the app.
class SettingsContentObserver(context: Context, handler: Handler) : ContentObserver(handler) {
    private val streamType = AudioManager.STREAM_MUSIC
    private val audioManager: AudioManager
    val maxVolume: Float
    val volumeChanged: BehaviorSubject<Int>
    /**
     * Starts at -1, below any real volume index, so the first onChange always emits.
     */
    private var lastVolume = -1

    override fun deliverSelfNotifications(): Boolean {
        return false
    }

    override fun onChange(selfChange: Boolean) {
        val currentVolume = audioManager.getStreamVolume(streamType)
        if (currentVolume != lastVolume) {
            volumeChanged.onNext(currentVolume)
            lastVolume = currentVolume
        }
    }

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager.getStreamMaxVolume(streamType).toFloat()
        volumeChanged = BehaviorSubject.create()
    }

    /**
     * A fraction of the maximum; for example, index 6 with maximum 15 gives 0.4. A non-positive
     * maximum gives 0.
     */
    val volume: Float
        get() = if (maxVolume <= 0) {
            0f
        } else audioManager.getStreamVolume(streamType) / maxVolume

    fun convertVolumeToNormalizedVolume(settingsVolume: Int): Float {
        return if (maxVolume <= 0) {
            0f
        } else settingsVolume / maxVolume
    }
}
