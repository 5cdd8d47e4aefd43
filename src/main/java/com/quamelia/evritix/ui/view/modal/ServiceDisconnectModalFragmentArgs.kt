/*
 * Carries the required AppsAndServicesDisconnectData for the disconnect modal between navigation
 * arguments and saved state, under the "service" key. Writing chooses Parcelable or Serializable
 * storage by checking the data class at runtime, and reading accepts either form. There is no
 * default value. A missing key or a null value throws IllegalArgumentException, and a type that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quamelia.evritix.managers.apps.model.AppsAndServicesDisconnectData
import java.io.Serializable

data class ServiceDisconnectModalFragmentArgs(
  val service: AppsAndServicesDisconnectData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java)) {
      result.putParcelable("service", this.service as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java)) {
      result.putSerializable("service", this.service as Serializable)
    } else {
      // This is reached only if the data class implements neither interface, because the check is
      // made on the class and not on the instance.
      throw UnsupportedOperationException(AppsAndServicesDisconnectData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same type test as toBundle, so both forms store the value the same way under
    // "service".
    if (Parcelable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java)) {
      result.set("service", this.service as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java)) {
      result.set("service", this.service as Serializable)
    } else {
      throw UnsupportedOperationException(AppsAndServicesDisconnectData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceDisconnectModalFragmentArgs {
      // Setting the class loader lets the stored Parcelable or Serializable be restored as the
      // app's own class.
      bundle.classLoader = ServiceDisconnectModalFragmentArgs::class.java.classLoader
      val __service : AppsAndServicesDisconnectData?
      if (bundle.containsKey("service")) {
        if (Parcelable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java) ||
            Serializable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java)) {
          // If the stored value is of another type, this cast throws ClassCastException.
          __service = bundle.get("service") as AppsAndServicesDisconnectData?
        } else {
          throw UnsupportedOperationException(AppsAndServicesDisconnectData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__service == null) {
          throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This is a required argument with no fallback, so callers must always supply "service".
        throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
      }
      return ServiceDisconnectModalFragmentArgs(__service)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ServiceDisconnectModalFragmentArgs {
      val __service : AppsAndServicesDisconnectData?
      if (savedStateHandle.contains("service")) {
        if (Parcelable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java) ||
            Serializable::class.java.isAssignableFrom(AppsAndServicesDisconnectData::class.java)) {
          __service = savedStateHandle["service"]
        } else {
          throw UnsupportedOperationException(AppsAndServicesDisconnectData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__service == null) {
          throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value")
        }
      } else {
        // A handle without the key fails the same way as a Bundle without it.
        throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
      }
      return ServiceDisconnectModalFragmentArgs(__service)
    }
  }
}
