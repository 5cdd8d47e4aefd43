/*
 * Reports music state to analytics from MusicManager's player state and selected service. The
 * channel and vendor names are given only while the player is playing.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.managers.music.MusicManager
import jrny.analytics.configurator.MusicPlayerConfigurationProvider

class MusicPlayerConfigurationProviderImpl(private val musicManager: MusicManager) :
    MusicPlayerConfigurationProvider {
    override val isAudioStreamingSelected: Boolean
        get() {
        return musicManager.playerState.isPlaying
    }

    override val selectedMusicChannel: String?
        get() {
        val selectedChannel = musicManager.playerState.selectedPlaylist
        // Because takeIf checks isPlaying, a paused player yields null even when a playlist is
        // selected.
        return (selectedChannel.takeIf { isAudioStreamingSelected })?.value?.name
    }

    override val selectedMusicVendor: String?
        get() {
        val selectedVendor = musicManager.selectedService.value
        return (selectedVendor.takeIf { isAudioStreamingSelected })?.serviceType?.name
    }
}
