package com.quamelia.evritix.managers

/**
 * Interface for controlling the volume of the app media players.
 */
interface VolumeController {
    /**
     * VolumeFader treats a value of 0 or less as already silent.
     */
    fun getVolume(): Float

    fun setVolume(volume: Float)
}
