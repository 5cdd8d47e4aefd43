/*
 * Holds elapsed and duration as strings, plus percentElapsed as a float.
 */
package com.quamelia.evritix.viewmodel.videoplayer

data class RadioProgress(
    val elapsed: String,
    val duration: String,
    val percentElapsed: Float
)
