/*
 * Supplies this screen's navigation actions by forwarding each call unchanged to
 * NavigationSplashDirections, so it reuses the splash graph's destinations and arguments. The
 * private constructor leaves the companion functions as the only way to use it.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationSplashDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType

class AppForcedUpdateFragmentDirections private constructor() {
    companion object {

        fun showNoConnection(): NavDirections = NavigationSplashDirections.showNoConnection()

        fun showError(
            title: String,
            message: String,
            errorMessageCode: String?,
            primaryButton: String,
            needInternationEmailMessage: Boolean,
        ): NavDirections = NavigationSplashDirections.showError(title, message, errorMessageCode, primaryButton, needInternationEmailMessage)


        /**
         * Callers may omit icon, which then falls back to the alert drawable before being
         * forwarded.
         */
        fun showErrorModal(
            errorModalType: ErrorModalType,
            extraMessage: String?,
            icon: Int = R.drawable.ic_alerticon,
        ): NavDirections = NavigationSplashDirections.showErrorModal(errorModalType, extraMessage, icon)

        /**
         * Without an explicit source, the EULA step receives LoginFlowTrigger.UNDEFINED.
         */
        fun splashToEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
            NavigationSplashDirections.splashToEula(source)

    }
}
