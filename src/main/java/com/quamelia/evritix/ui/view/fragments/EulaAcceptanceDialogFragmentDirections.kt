package com.quamelia.evritix.ui.view.fragments

import androidx.annotation.DrawableRes
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

/**
 * Lists the navigation actions available from the EULA dialog, each passing its arguments
 * unchanged to NavigationSplashDirections. The private constructor leaves only the companion
 * functions.
 */
class EulaAcceptanceDialogFragmentDirections private constructor() {
  companion object {
    fun showNoConnection(): NavDirections = NavigationSplashDirections.showNoConnection()

    fun showError(
      title: String,
      message: String,
      errorMessageCode: String?,
      primaryButton: String,
      needInternationEmailMessage: Boolean
    ): NavDirections = NavigationSplashDirections.showError(title, message, errorMessageCode,
        primaryButton, needInternationEmailMessage)

    /**
     * When no icon is given, ic_alerticon is used.
     */
    fun showErrorModal(errorModalType: ErrorModalType, extraMessage: String?,
        @DrawableRes icon: Int = R.drawable.ic_alerticon): NavDirections =
        NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

    /**
     * The default UNDEFINED matches the default in EulaAcceptanceDialogFragmentArgs, so both sides
     * agree when no source is passed.
     */
    fun splashToEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
        NavigationSplashDirections.splashToEula(source)
  }
}
