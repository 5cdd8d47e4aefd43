/*
 * Contract for ending playback, either immediately or after a fade, with each result returned as a
 * Completable.
 */
package com.quamelia.evritix.managers

import io.reactivex.Completable

interface PlaybackController {
    fun stop(): Completable
    fun fadeAndStop(): Completable
}
