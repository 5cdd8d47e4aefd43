/*
 * Builds the NavDirections used to navigate away from the splash screen. Four actions wrap a fixed
 * action id in ActionOnlyNavDirections, which carries no arguments. The others delegate to
 * NavigationSplashDirections and pass their parameters through unchanged. The private constructor
 * means callers use only the companion's factory functions.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

class SplashFragmentDirections private constructor() {
    companion object {
        fun splashToAppUpdate(): NavDirections =
                ActionOnlyNavDirections(R.id.splashToAppUpdate)

        fun splashToAppForcedUpdate(): NavDirections =
                ActionOnlyNavDirections(R.id.splashToAppForcedUpdate)

        fun splashToWelcome(): NavDirections = ActionOnlyNavDirections(R.id.splashToWelcome)

        fun splashToNoWiFiScreen(): NavDirections = ActionOnlyNavDirections(R.id.splashToNoWiFiScreen)

        /**
         * Unlike the id-only actions above, this one delegates to NavigationSplashDirections with
         * no arguments.
         */
        fun showNoConnection(): NavDirections = NavigationSplashDirections.showNoConnection()

        fun showError(
            title: String,
            message: String,
            errorMessageCode: String?,
            primaryButton: String,
            needInternationEmailMessage: Boolean
        ): NavDirections =
                NavigationSplashDirections.showError(title,  message,  errorMessageCode, primaryButton, needInternationEmailMessage)

        /**
         * When a caller omits icon, the modal gets R.drawable.ic_alerticon.
         */
        fun showErrorModal(
            errorModalType: ErrorModalType,
            extraMessage: String?,
            icon: Int = R.drawable.ic_alerticon
        ): NavDirections =
                NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

        /**
         * When no trigger is given, the EULA destination receives LoginFlowTrigger.UNDEFINED as
         * its source.
         */
        fun splashToEula(
            source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED
        ): NavDirections = NavigationSplashDirections.splashToEula(source)
    }
}
