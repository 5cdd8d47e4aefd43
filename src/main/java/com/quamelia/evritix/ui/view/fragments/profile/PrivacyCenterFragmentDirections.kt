/*
 * Supplies a navigation action to the permissions fragment, built from its destination id alone
 * with no arguments.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.quamelia.evritix.R

class PrivacyCenterFragmentDirections private constructor() {
    companion object {
        fun privacyPolicyToPermissionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.privacyPolicyToPermissionsFragment)
    }
}
