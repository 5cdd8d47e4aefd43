package com.quamelia.evritix.ui.presenter

import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ConnectableState

/**
 * Interface for presenter components to share common logic for building error messages.
 */
interface ErrorMessagePresenter {
    /**
     * Helper function used to obtain the title and subtitle messages of the device 'already connected'
     * error overlay, based on the connectable state. Returns an empty pair for states other than
     * NLS_CON_NOT_READY_CONNECTED or NLS_CON_NOT_READY_IN_WORKOUT
     */
    fun deviceAlreadyConnectedErrorMessage(
        context: Context,
        connectableState: ConnectableState,
        givenName: String? = null
    ): Pair<String, String> {
        if (connectableState == ConnectableState.NLS_CON_NOT_READY_CONNECTED) {
            val errorTitle = context.getString(R.string.machine_connection_error_user_connected_title)
            // A null or empty name is replaced by the unknown-user placeholder string, which is
            // passed as the format argument of the message.
            val stringFormatArg = if (givenName.isNullOrEmpty()) {
                context.getString(R.string.machine_connection_error_unknown_user_placeholder)
            } else{
                givenName
            }
            val errorMessage = context.getString(
                R.string.machine_connection_error_user_connected_message,
                stringFormatArg
            )
            return Pair(errorTitle, errorMessage)
        } else if (connectableState == ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT) {
            val errorTitle = context.getString(R.string.machine_connection_error_user_workout_title)
            val errorMessage = context.getString(R.string.machine_connection_error_user_workout_message)
            return Pair(errorTitle, errorMessage)
        }

        // Callers get empty strings, never null, for every other connectable state.
        return Pair("", "")
    }
}
