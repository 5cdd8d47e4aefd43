/*
 * Carries the single isProfile flag for the screen lock modal between navigation arguments and
 * saved state. It converts to and from a Bundle or a SavedStateHandle under the same "isProfile"
 * key. A missing key always falls back to false.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScreenLockModalFragmentArgs(
  val isProfile: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isProfile", this.isProfile)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isProfile", this.isProfile)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScreenLockModalFragmentArgs {
      bundle.classLoader = ScreenLockModalFragmentArgs::class.java.classLoader
      val __isProfile : Boolean
      // An absent key yields false rather than an error, which matches the constructor default.
      if (bundle.containsKey("isProfile")) {
        __isProfile = bundle.getBoolean("isProfile")
      } else {
        __isProfile = false
      }
      return ScreenLockModalFragmentArgs(__isProfile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScreenLockModalFragmentArgs {
      val __isProfile : Boolean?
      if (savedStateHandle.contains("isProfile")) {
        __isProfile = savedStateHandle["isProfile"]
        // A key that is present but holds null is rejected, because the flag is non-nullable.
        if (__isProfile == null) {
          throw IllegalArgumentException("Argument \"isProfile\" of type boolean does not support null values")
        }
      } else {
        __isProfile = false
      }
      return ScreenLockModalFragmentArgs(__isProfile)
    }
  }
}
