/*
 * Factory functions that wrap each security screen navigation action id in an argument-less
 * NavDirections for a NavController to follow.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.quamelia.evritix.R

/**
 * The private constructor blocks instances, so callers use only the companion functions, each
 * returning a new ActionOnlyNavDirections with no arguments.
 */
class ProfileSecurityFragmentDirections private constructor() {
    companion object {
        fun profileSecurityToChangePassword(): NavDirections =
            ActionOnlyNavDirections(R.id.profileSecurityToChangePassword)

        fun profileSecurityToChangePhoneNumber(): NavDirections =
            ActionOnlyNavDirections(R.id.profileSecurityToChangePhoneNumber)

        fun profileSecurityToSetPassword(): NavDirections =
            ActionOnlyNavDirections(R.id.profileSecurityToSetPassword)

        fun profileSecurityToDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.profileSecurityToDeleteAccount)

        fun profileSecurityToAddPhoneNumber(): NavDirections =
            ActionOnlyNavDirections(R.id.profileSecurityToAddPhoneNumber)
    }
}
