/*
 * Holds the single phoneNumber string and moves it into and out of a Bundle or a SavedStateHandle,
 * always under the key "phoneNumber". Reading fails with IllegalArgumentException when the key is
 * absent or its value is null, so no instance is built without a number.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangeSmsConfirmFragmentArgs(
    val phoneNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // A fresh handle with this argument as its only entry.
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeSmsConfirmFragmentArgs {
            // Set before reading, so values in the Bundle are unparcelled with the loader of this
            // class.
            bundle.classLoader = ChangeSmsConfirmFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                // containsKey is true even for a key stored with null, so the null check below is
                // still needed.
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return ChangeSmsConfirmFragmentArgs(__phoneNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeSmsConfirmFragmentArgs {
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                // A key that exists with a null value fails here as well, not only a missing key.
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return ChangeSmsConfirmFragmentArgs(__phoneNumber)
        }
    }
}
