/*
 * Argument-free navigation actions out of the install step; the private constructor leaves the
 * companion functions as the only way to get them.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class ConsoleUpdateInstallFragmentDirections private constructor() {
  companion object {
    fun installToCompletion(): NavDirections = ActionOnlyNavDirections(R.id.installToCompletion)

    fun installToCodeConfirmation(): NavDirections =
        ActionOnlyNavDirections(R.id.installToCodeConfirmation)
  }
}
