/*
 * Builds navigation actions for this screen, with each method passing its arguments unchanged to
 * the matching NavigationSplashDirections call. The private constructor means callers reach these
 * only through the companion object.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

class WelcomeNoWifiFragmentDirections private constructor() {
  companion object {
    public fun showNoConnection(): NavDirections =
        NavigationSplashDirections.showNoConnection()

    /**
     * errorMessageCode may be null and is passed on as is, together with the other arguments.
     */
    public fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean
    ): NavDirections =
        NavigationSplashDirections.showError(title,
          message,
          errorMessageCode,
          primaryButton,
          needInternationEmailMessage)

    /**
     * When icon is omitted, R.drawable.ic_alerticon is used.
     */
    public fun showErrorModal(
      errorModalType: ErrorModalType,
      extraMessage: String?,
      icon: Int = R.drawable.ic_alerticon
    ): NavDirections =
        NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

    /**
     * Without an explicit source, LoginFlowTrigger.UNDEFINED is sent to the EULA destination.
     */
    public fun splashToEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
        NavigationSplashDirections.splashToEula(source)
  }
}
