package com.quamelia.evritix.managers

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Stopping the radio fades its volume down step by step, stops it, and puts the volume
 * back for the next start.
 */
class VolumeFaderTest {

    private class Radio : MusicController {
        val volumes = mutableListOf<Float>()
        var current = 1f
        var stopped = false
        override fun getVolume(): Float = current
        override fun setVolume(volume: Float) {
            synchronized(volumes) { volumes += volume }
            current = volume
        }
        override fun stop(): Completable = Completable.fromAction { stopped = true }
        override fun fadeAndStop(): Completable = VolumeFader().fadeMusicAndStop(this)
    }

    @Test
    fun fadesDownThenStopsAndRestoresVolume() {
        val radio = Radio()
        assertTrue(radio.fadeAndStop().blockingAwait(10, TimeUnit.SECONDS))

        assertTrue(radio.stopped)
        // 12 fading steps from 1.0 down to about 0.01, then the start volume again.
        assertEquals(13, radio.volumes.size)
        assertTrue(radio.volumes.dropLast(1).zipWithNext().all { (a, b) -> b < a })
        assertTrue(radio.volumes[11] < 0.02f)
        assertEquals(1f, radio.volumes.last(), 0f)
    }

    @Test
    fun silentRadioStopsAtOnce() {
        val radio = Radio().apply { current = 0f }
        assertTrue(VolumeFader().fadeMusicAndStop(radio).blockingAwait(1, TimeUnit.SECONDS))
        assertTrue(radio.stopped)
        assertTrue(radio.volumes.isEmpty())
    }
}
