/*
 * Gives the new-password screen its navigation directions by passing each call unchanged to
 * NavigationAccountDirections, for both the no-connection screen and the error screen.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationAccountDirections

/**
 * The private constructor means the class is used only through its companion functions.
 */
class NewPasswordFragmentDirections private constructor() {
    companion object {
        fun showNoConnection(): NavDirections = NavigationAccountDirections.showNoConnection()

        fun showError(
            title: String,
            message: String,
            errorMessageCode: String?,
            primaryButton: String,
            needInternationEmailMessage: Boolean
        ): NavDirections = NavigationAccountDirections.showError(
            title, message,
            errorMessageCode,
            primaryButton,
            needInternationEmailMessage
        )
    }
}
