package com.quamelia.evritix.managers.apps.model

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Texts of the confirmation shown before a service is disconnected.
 * [disconnectInstruction] - string resource id of the explanation
 * [disconnectButton] - string resource id of the confirming button
 */
data class AppsAndServicesDisconnectData(
    @StringRes val disconnectInstruction: Int,
    @StringRes val disconnectButton: Int,
) : Serializable
