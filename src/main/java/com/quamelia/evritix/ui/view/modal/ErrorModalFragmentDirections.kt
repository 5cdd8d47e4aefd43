/*
 * Gives the error modal its navigation directions by forwarding each call, argument for argument,
 * to the matching NavigationSplashDirections function. The private constructor leaves only the
 * companion functions usable.
 */
package com.quamelia.evritix.ui.view.modal

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger

class ErrorModalFragmentDirections private constructor() {
  companion object {

    fun showNoConnection(): NavDirections = NavigationSplashDirections.showNoConnection()
    fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean
    ): NavDirections =
      NavigationSplashDirections.showError(
        title,
        message,
        errorMessageCode,
        primaryButton,
        needInternationEmailMessage
      )
    /**
     * Callers that omit the icon get the alert drawable; the value is passed on unchanged with the
     * modal type and extra message.
     */
    fun showErrorModal(
      errorModalType: com.quamelia.evritix.ui.view.modal.ErrorModalType,
      extraMessage: String?,
      icon: Int = R.drawable.ic_alerticon
    ): NavDirections =
      NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)
    /**
     * Without an argument the source is LoginFlowTrigger.UNDEFINED.
     */
    fun splashToEula(source: com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger =
        LoginFlowTrigger.UNDEFINED): NavDirections = NavigationSplashDirections.splashToEula(source)
  }
}
