/*
 * Gives this screen its own entry points for the shared account navigation actions, passing every
 * argument unchanged to NavigationAccountDirections.
 */
package com.quamelia.evritix.ui.view.modal

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationAccountDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ConsoleUpdateModalFragmentDirections private constructor() {
companion object {
fun showNoConnection(): NavDirections =
NavigationAccountDirections.showNoConnection()

fun showError(
title: String,
message: String,
errorMessageCode: String?,
primaryButton: String,
needInternationEmailMessage: Boolean,
): NavDirections = NavigationAccountDirections.showError(
title,
message,
errorMessageCode,
primaryButton,
needInternationEmailMessage
)
}
}
