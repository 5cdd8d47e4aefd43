/*
 * Contract for components that react to machine interactions and to changes of the app's current
 * screen or mode, which are named by the nested state enum.
 */
package com.quamelia.evritix.managers.iteraction

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper.InteractionStateListener.Interaction

interface InteractionHandler {
    enum class AppInteractionsState {
        LAUNCHER_SETTINGS,
        WORKOUT,
        THIRD_APP_LAUNCH,
        CONSOLE_UPDATE,
        FIRST_LAUNCH,
        SOCIAL_PLAYER,
        VIDEO_PLAYER,
        EXPLORE_THE_WORLD,
        MANAGE_PROFILES,
        QUALTRICS,
        HOME,
        AUTHORIZATION,
        UNKNOWN,
    }

    fun execute(interaction: Interaction)

    fun handleAppState(state: AppInteractionsState)
}
