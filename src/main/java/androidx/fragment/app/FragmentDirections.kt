/*
 * Builds navigation directions for three actions leaving the profile details screen. Each factory
 * wraps one action id in ActionOnlyNavDirections, so no arguments travel with the navigation.
 */
package androidx.fragment.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class FragmentDirections private constructor() {
  companion object {
    fun profileDetailsToMuscleDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToMuscleDemo)

    fun profileDetailsToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToChangePassword)

    fun profileDetailsToUpdateProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToUpdateProfile)
  }
}
