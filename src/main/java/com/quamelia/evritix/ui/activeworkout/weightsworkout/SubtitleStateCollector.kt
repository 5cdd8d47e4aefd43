/*
 * Reacts to each emitted subtitle state by refreshing the workout fragment's top menu bar. The
 * Bluetooth item is reconfigured from the view model's hideBluetooth flag first. Then the sound,
 * Bluetooth and subtitle buttons are updated.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import com.quamelia.evritix.managers.SubtitleState
import com.quamelia.evritix.ui.view.TopMenuBarBluetoothParameters

internal class SubtitleStateCollector(private val fragment: WeightsWorkoutFragment): suspend (SubtitleState) -> Unit{
    override suspend fun invoke(state: SubtitleState){
        fragment.topMenuBarConfigurator.configureBluetoothItem(TopMenuBarBluetoothParameters(consoleDisablesConnection = fragment.weightsWorkoutViewModel.hideBluetooth))
        // Items that are null are skipped. withSubtitle is true for any state except
        // SubtitleDisable.
        fragment.topMenuBarConfigurator.soundItem?.let {
            fragment.configureVolumeIndicator(it, withSubtitle = state != SubtitleState.SubtitleDisable)
        }
        fragment.topMenuBarConfigurator.bluetoothItem?.let {
            fragment.configureBluetoothButton(it, fragment.weightsWorkoutViewModel.hideBluetooth ,state != SubtitleState.SubtitleDisable)
        }
        fragment.topMenuBarConfigurator.subtitleItem?.let {
            fragment.configureSubtitleButton(it, state)
        }
    }
}
