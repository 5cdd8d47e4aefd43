/*
 * Turns navigation actions leaving the profile details screen into NavDirections objects, each
 * pairing an action id from R.id with a Bundle of arguments. The companion object is the only
 * entry point. Actions without arguments get ActionOnlyNavDirections, while the three actions that
 * carry one value return a private data class whose getArguments builds a fresh Bundle on each
 * call. No state is shared between calls, so the factories can be called in any order.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.UpdateStatus
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get directions from
 * this class.
 */
class ProfileDetailsFragmentDirections private constructor() {
  private data class ProfileDetailsToAppsAndServices(
    val item: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.profileDetailsToAppsAndServices

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null item is still stored under the "item" key, so the destination receives an explicit
      // null rather than a missing entry.
      result.putString("item", this.item)
      return result
    }
  }

  private data class ProfileDetailsToScreenLock(
    val isProfile: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.profileDetailsToScreenLock

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isProfile", this.isProfile)
      return result
    }
  }

  private data class ProfileDetailsToConsoleUpdate(
    val updateStatus: UpdateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED
  ) : NavDirections {
    override fun getActionId(): Int = R.id.profileDetailsToConsoleUpdate

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type is checked at run time and Parcelable is tried first; if UpdateStatus were
      // neither Parcelable nor Serializable, the Bundle would come back with no "updateStatus"
      // entry.
      if (Parcelable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
        result.putParcelable("updateStatus", this.updateStatus as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
        result.putSerializable("updateStatus", this.updateStatus as Serializable)
      }
      return result
    }
  }

  companion object {
    fun profileDetailsToManageGoals(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToManageGoals)

    fun profileDetailsToAppsAndServices(item: String? = null): NavDirections =
        ProfileDetailsToAppsAndServices(item)

    fun profileDetailsToAbout(): NavDirections = ActionOnlyNavDirections(R.id.profileDetailsToAbout)

    fun profileDetailsToProfileSecurity(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToProfileSecurity)

    fun profileDetailsToFeatureFlags(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToFeatureFlags)

    fun profileDetailsToTextStyles(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToTextStyles)

    fun profileDetailsToPrivacyCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToPrivacyCenter)

    fun profileDetailsToScreenLock(isProfile: Boolean = false): NavDirections =
        ProfileDetailsToScreenLock(isProfile)

    fun profileDetailsToLogout(): NavDirections = ActionOnlyNavDirections(R.id.profileDetailsToLogout)

    /**
     * Calling this without an argument sends FIRMWARE_UPDATE_REQUIRED.
     */
    fun profileDetailsToConsoleUpdate(updateStatus: UpdateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED):
        NavDirections = ProfileDetailsToConsoleUpdate(updateStatus)

    fun profileDetailsToProfileInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.profileDetailsToProfileInfo)
  }
}
