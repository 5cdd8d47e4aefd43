/*
 * Carries the optional phone argument for the phone binding screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "phone". Both readers fall back to null when the key is
 * absent, so a screen opened without the argument still gets a usable object.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhoneBindingFragmentArgs(
  val phone: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null phone is still written, so the key exists and fromBundle reads it back as null.
    result.putString("phone", this.phone)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phone", this.phone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneBindingFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.classLoader = PhoneBindingFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
      } else {
        __phone = null
      }
      return PhoneBindingFragmentArgs(__phone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhoneBindingFragmentArgs {
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        // Reads the stored value as String?, which is also null when null was stored under the
        // key.
        __phone = savedStateHandle["phone"]
      } else {
        __phone = null
      }
      return PhoneBindingFragmentArgs(__phone)
    }
  }
}
