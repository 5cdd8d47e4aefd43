package com.quamelia.evritix.audio

/**
 * Stream of audio from a source.
 *
 * Just needs to respond to volume changes.
 */
interface AudioStream {
    /**
     * Receives stored levels, or 0 when the screen turns off.
     */
    fun setVolume(volume: Float)
}
