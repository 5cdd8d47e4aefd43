/*
 * Carries the two optional string arguments of the login screen, "phone" and "errorModalType", and
 * converts them to and from a Bundle or a SavedStateHandle. Each read method checks for the key
 * and falls back to null, so absent keys and stored nulls give the same result.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountLoginFragmentArgs(
    val phone: String? = null,
    val errorModalType: String? = null
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountLoginFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read.
            bundle.classLoader = AccountLoginFragmentArgs::class.java.classLoader
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
            } else {
                __phone = null
            }
            val __errorModalType : String?
            if (bundle.containsKey("errorModalType")) {
                __errorModalType = bundle.getString("errorModalType")
            } else {
                __errorModalType = null
            }
            return AccountLoginFragmentArgs(__phone, __errorModalType)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountLoginFragmentArgs {
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                __phone = savedStateHandle["phone"]
            } else {
                __phone = null
            }
            val __errorModalType : String?
            if (savedStateHandle.contains("errorModalType")) {
                __errorModalType = savedStateHandle["errorModalType"]
            } else {
                __errorModalType = null
            }
            return AccountLoginFragmentArgs(__phone, __errorModalType)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Both keys are written even when their values are null, so a bundle built here always
        // contains both keys and reads back through fromBundle to the same values.
        __result.putString("phone", this.phone)
        __result.putString("errorModalType", this.errorModalType)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // As in toBundle, both entries are set even when null, so contains() is true for both in
        // fromSavedStateHandle.
        __result["phone"] = this.phone
        __result["errorModalType"] = this.errorModalType
        return __result
    }
}
