package com.quamelia.evritix.managers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.pow

/**
 * Fader to lower the volume of a [MusicController] step by step using the following formula:
 * V(i) = V(0) / 1.5^i
 *
 * The steps continue until the volume would drop below 0.01, then the music is stopped
 * and the start volume is restored.
 */
class VolumeFader {
    private val fadingActive = AtomicBoolean(false)
    private var fadeCompletable: Completable? = null

    fun fadeMusicAndStop(musicController: MusicController): Completable {
        // Only the first caller builds the fade. Callers arriving while it is active get the same
        // Completable. The flag resets when the fade ends.
        if (fadingActive.compareAndSet(false, true)) {
            fadeCompletable = fadeWithMusicController(musicController)
                .doFinally { fadingActive.set(false) }
                .cache()
        }

        return checkNotNull(fadeCompletable)
    }

    private fun fadeWithMusicController(musicController: MusicController): Completable {
        val startVolume = musicController.getVolume()
        if (startVolume <= 0) {
            return musicController.stop()
        }

        // With a start volume of 1.0, ln(100) / ln(1.5) ≈ 11.36, so ceil gives 12 steps. The last
        // step sets 1 / 1.5^11 ≈ 0.0116, and the fade takes 50 + 11 × 200 = 2250 ms.
        val fadeIterations = calculateFadeIterations(startVolume)
        // The count is negative when the start volume is far below 0.01, for example 0.001 gives
        // ceil(-5.68) = -5. intervalRange rejects a negative count.
        if (fadeIterations < 0) {
            return musicController.stop()
        }

        return Observable
            .intervalRange(
                0,
                fadeIterations,
                FADE_START_DELAY_MILLIS,
                FADE_PERIOD_MILLIS,
                TimeUnit.MILLISECONDS
            ).map { i -> startVolume / FADE_FACTOR.pow(i.toDouble()).toFloat() }
            .subscribeOn(Schedulers.io())
            .doOnNext { volume -> musicController.setVolume(volume) }
            .ignoreElements()
            .andThen(stopAndResetVolume(musicController, startVolume))
    }

    private fun calculateFadeIterations(startVolume: Float) =
        ceil(ln((startVolume / STOP_FADE_VOLUME_LEVEL).toDouble()) / ln(FADE_FACTOR)).toLong()

    private fun stopAndResetVolume(
        musicController: MusicController,
        startVolume: Float
    ): Completable = musicController.stop().doOnComplete { musicController.setVolume(startVolume) }

    companion object {
        private const val FADE_FACTOR = 1.5
        private const val FADE_START_DELAY_MILLIS = 50L
        private const val FADE_PERIOD_MILLIS = 200L
        private const val STOP_FADE_VOLUME_LEVEL: Float = 0.01f
    }
}
