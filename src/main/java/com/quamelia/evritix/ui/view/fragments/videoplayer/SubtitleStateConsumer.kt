/*
 * Pushes a subtitle state into the fragment's top menu bar, reconfiguring the sound, Bluetooth and
 * subtitle items.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import com.quamelia.evritix.managers.SubtitleState

class SubtitleStateConsumer(
    private val fragment: VideoPlayerFragment
) {

    fun accept(state: SubtitleState) {
        // A null menu item is skipped; the flag passed on is true for any state other than
        // SubtitleDisable.
        fragment.topMenuBarConfigurator.soundItem?.let { fragment.configureVolumeIndicator(it, state != SubtitleState.SubtitleDisable) }
        fragment.topMenuBarConfigurator.bluetoothItem?.let { btItem ->
            fragment.configureBluetoothButton(
                btItem,
                fragment.videoPlayerViewModel.consoleDisablesConnections,
                state != SubtitleState.SubtitleDisable
            )
        }
        fragment.topMenuBarConfigurator.subtitleItem?.let { fragment.configureSubtitleButton(it, state) }
        fragment.topMenuBarConfigurator.configureSubtitleItem(state)
    }
}
