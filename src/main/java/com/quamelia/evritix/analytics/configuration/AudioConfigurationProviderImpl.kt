/*
 * Answers analytics volume queries by mapping each analytics volume type to the app's matching
 * audio channel and reading that channel's level from the playback manager.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.enums.AudioChannel
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.configurator.AudioConfigurationProvider

class AudioConfigurationProviderImpl(private val audioPlaybackManager: AudioPlaybackManager): AudioConfigurationProvider {

    override fun getVolume(type: JrnyAnalyticsConstant.VolumeType): Float {
        return audioPlaybackManager.getVolume(convert(type))
    }

    /**
     * The when has no else branch, so adding a volume type to the analytics enum fails compilation
     * here until the new type is given a channel.
     */
    private fun convert(type: JrnyAnalyticsConstant.VolumeType) = when (type) {
        JrnyAnalyticsConstant.VolumeType.MASTER -> AudioChannel.MASTER
        JrnyAnalyticsConstant.VolumeType.MAX_VOICE -> AudioChannel.HAL_SPEECH
        JrnyAnalyticsConstant.VolumeType.EVRITIX_RADIO -> AudioChannel.EVRITIX_RADIO
        JrnyAnalyticsConstant.VolumeType.VIDEO_VOLUME -> AudioChannel.VIDEO
        JrnyAnalyticsConstant.VolumeType.TONES_VOLUME -> AudioChannel.SOUND_EFFECTS
    }


}
