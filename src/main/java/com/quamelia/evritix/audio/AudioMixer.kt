/*
 * Sets and reads a volume for each AudioChannel, and plays a sample sound on a chosen channel.
 */
package com.quamelia.evritix.audio

import com.quamelia.evritix.data.enums.AudioChannel

interface AudioMixer {
    fun setVolume(channel: AudioChannel, volume: Float)
    fun getVolume(channel: AudioChannel): Float
    fun playSampleSound(channel: AudioChannel)
}
