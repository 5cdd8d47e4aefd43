/*
 * Names the finished audio passed to onAudioComplete: a local HAL sample, a remote URL, or a
 * volume-channel sample.
 */
package com.quamelia.evritix.audio

import com.quamelia.evritix.data.enums.AudioSample

sealed class AudioSource {
    class LocalHalSample(val audioSample: AudioSample) : AudioSource()
    class Remote(val url: String) : AudioSource()
    object VolumeChannelSample : AudioSource()
}
