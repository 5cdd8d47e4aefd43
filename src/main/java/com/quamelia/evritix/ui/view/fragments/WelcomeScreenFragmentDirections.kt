/*
 * Builds navigation targets for the welcome screen. Only the no-WiFi action belongs to this
 * screen; every other target delegates to NavigationSplashDirections with its arguments unchanged.
 * The private constructor means callers use only the companion functions.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

class WelcomeScreenFragmentDirections private constructor() {
  companion object {
    /**
     * This carries no arguments, only the action id.
     */
    fun welcomeToNoWiFiScreen(): NavDirections = ActionOnlyNavDirections(R.id.welcomeToNoWiFiScreen)

    fun showNoConnection(): NavDirections = NavigationSplashDirections.showNoConnection()

    fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean,
    ): NavDirections = NavigationSplashDirections.showError(
        title,
        message,
        errorMessageCode,
        primaryButton,
        needInternationEmailMessage
    )

    /**
     * If no icon is given, the alert drawable is used.
     */
    fun showErrorModal(errorModalType: ErrorModalType, extraMessage: String?, icon: Int = R.drawable.ic_alerticon):
        NavDirections = NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

    /**
     * If the caller passes no trigger, it defaults to UNDEFINED.
     */
    fun splashToEula(source: LoginFlowTrigger = `LoginFlowTrigger`.UNDEFINED): NavDirections =
        NavigationSplashDirections.splashToEula(source)
  }
}
