/*
 * Reports the music player's streaming selection, chosen channel and vendor.
 */
package jrny.analytics.configurator

interface MusicPlayerConfigurationProvider {
    val isAudioStreamingSelected: Boolean
    val selectedMusicChannel: String?
    val selectedMusicVendor: String?
}
