/*
 * A single argument-free navigation action from the warning step to the download step, reachable
 * only through the companion.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class ConsoleUpdateWarningFragmentDirections private constructor() {
  companion object {
    fun warningToDownload(): NavDirections = ActionOnlyNavDirections(R.id.warningToDownload)
  }
}
