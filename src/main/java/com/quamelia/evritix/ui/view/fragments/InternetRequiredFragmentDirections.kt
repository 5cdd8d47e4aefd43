/*
 * Holds the navigation actions for the no-connection screen. Each one forwards its arguments
 * unchanged to the matching NavigationSplashDirections action, so both produce the same
 * NavDirections.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

/**
 * The private constructor blocks instances, so actions are reached only through the companion
 * object.
 */
class InternetRequiredFragmentDirections private constructor() {
  companion object {
    public fun showNoConnection(): NavDirections =
        NavigationSplashDirections.showNoConnection()

    public fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean,
    ): NavDirections = NavigationSplashDirections.showError(title, message, errorMessageCode, primaryButton,
        needInternationEmailMessage)

    /**
     * icon falls back to the alert drawable when the caller passes none.
     */
    public fun showErrorModal(errorModalType: ErrorModalType, extraMessage: String?, icon: Int =
        R.drawable.ic_alerticon): NavDirections =
        NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

    /**
     * source falls back to UNDEFINED when no trigger is given.
     */
    public fun splashToEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
        NavigationSplashDirections.splashToEula(source)
  }
}
