/*
 * Exposes the navigation actions available from the optional update modal. Each one is built by
 * passing its arguments unchanged to the matching NavigationSplashDirections factory. The private
 * constructor leaves the companion functions as the only entry point.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

class AppOptionalUpdateFragmentDirections private constructor() {
  companion object {
    public fun showNoConnection(): NavDirections = NavigationSplashDirections.showNoConnection()

    public fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean
    ): NavDirections = NavigationSplashDirections.showError(title, message, errorMessageCode,
        primaryButton, needInternationEmailMessage)

    /**
     * When callers omit icon, it defaults to R.drawable.ic_alerticon.
     */
    public fun showErrorModal(errorModalType: ErrorModalType, extraMessage: String?, icon:
        Int = R.drawable.ic_alerticon): NavDirections =
        NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

    /**
     * When callers omit source, LoginFlowTrigger.UNDEFINED is passed.
     */
    public fun splashToEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
        NavigationSplashDirections.splashToEula(source)
  }
}
