/*
 * Immutable flags describing the current screen for the top menu bar's Bluetooth state; each one
 * defaults to false.
 */
package com.quamelia.evritix.ui.view

data class TopMenuBarBluetoothParameters(
        val isWorkoutVideo: Boolean = false,
        val isEduVideo: Boolean = false,
        val isPreview: Boolean = false,
        val isOffProductWorkout: Boolean = false,
        val consoleDisablesConnection: Boolean = false
)
