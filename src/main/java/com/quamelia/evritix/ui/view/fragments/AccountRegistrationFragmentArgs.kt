/*
 * Holds the five navigation arguments for the account registration screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the same five string keys, so a value
 * written by toBundle reads back unchanged through fromBundle, and the same holds for the
 * SavedStateHandle pair. A missing key falls back to false for the three flags and null for the
 * two strings. The two readers differ on bad input: the Bundle reader never throws, while the
 * handle reader rejects a null flag.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults match the fallbacks in both readers, so an empty Bundle or handle yields the same
 * object as the no-argument constructor.
 */
data class AccountRegistrationFragmentArgs(
    val isFirstTimeVisit: Boolean = false,
    val shouldFade: Boolean = false,
    val errorModalType: String? = null,
    val phone: String? = null,
    val launchSelectUser: Boolean = false
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFirstTimeVisit", this.isFirstTimeVisit)
        result.putBoolean("shouldFade", this.shouldFade)
        // A null string is still stored under its key, so fromBundle finds the key and reads back
        // null, the same result as if the key were absent.
        result.putString("errorModalType", this.errorModalType)
        result.putString("phone", this.phone)
        result.putBoolean("launchSelectUser", this.launchSelectUser)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isFirstTimeVisit"] = this.isFirstTimeVisit
        result["shouldFade"] = this.shouldFade
        // Null strings become real entries here too; fromSavedStateHandle accepts null for these
        // two keys only.
        result["errorModalType"] = this.errorModalType
        result["phone"] = this.phone
        result["launchSelectUser"] = this.launchSelectUser
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountRegistrationFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any key is
            // read.
            bundle.setClassLoader(AccountRegistrationFragmentArgs::class.java.classLoader)
            val __isFirstTimeVisit : Boolean
            if (bundle.containsKey("isFirstTimeVisit")) {
                // getBoolean returns false when the stored value is not a Boolean, so a mistyped
                // entry quietly becomes false instead of failing.
                __isFirstTimeVisit = bundle.getBoolean("isFirstTimeVisit")
            } else {
                __isFirstTimeVisit = false
            }
            val __shouldFade : Boolean
            if (bundle.containsKey("shouldFade")) {
                __shouldFade = bundle.getBoolean("shouldFade")
            } else {
                __shouldFade = false
            }
            val __errorModalType : String?
            if (bundle.containsKey("errorModalType")) {
                __errorModalType = bundle.getString("errorModalType")
            } else {
                __errorModalType = null
            }
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
            } else {
                __phone = null
            }
            val __launchSelectUser : Boolean
            if (bundle.containsKey("launchSelectUser")) {
                __launchSelectUser = bundle.getBoolean("launchSelectUser")
            } else {
                __launchSelectUser = false
            }
            return AccountRegistrationFragmentArgs(__isFirstTimeVisit, __shouldFade, __errorModalType,
                    __phone, __launchSelectUser)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountRegistrationFragmentArgs {
            val __isFirstTimeVisit : Boolean?
            if (savedStateHandle.contains("isFirstTimeVisit")) {
                __isFirstTimeVisit = savedStateHandle["isFirstTimeVisit"]
                // A key that is present but holds null throws, while an absent key gives false.
                // For example, a handle with "shouldFade" set to null fails here, but an empty
                // handle yields shouldFade = false.
                if (__isFirstTimeVisit == null) {
                    throw IllegalArgumentException(
                        "Argument \"isFirstTimeVisit\" of type boolean does not support null values")
                }
            } else {
                __isFirstTimeVisit = false
            }
            val __shouldFade : Boolean?
            if (savedStateHandle.contains("shouldFade")) {
                __shouldFade = savedStateHandle["shouldFade"]
                if (__shouldFade == null) {
                    throw IllegalArgumentException(
                        "Argument \"shouldFade\" of type boolean does not support null values")
                }
            } else {
                __shouldFade = false
            }
            val __errorModalType : String?
            if (savedStateHandle.contains("errorModalType")) {
                // The strings take whatever is stored without a null check, so an explicit null
                // entry and a missing key read the same.
                __errorModalType = savedStateHandle["errorModalType"]
            } else {
                __errorModalType = null
            }
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                __phone = savedStateHandle["phone"]
            } else {
                __phone = null
            }
            val __launchSelectUser : Boolean?
            if (savedStateHandle.contains("launchSelectUser")) {
                __launchSelectUser = savedStateHandle["launchSelectUser"]
                if (__launchSelectUser == null) {
                    throw IllegalArgumentException(
                        "Argument \"launchSelectUser\" of type boolean does not support null values")
                }
            } else {
                __launchSelectUser = false
            }
            // The arguments are positional in property order, so reordering the constructor's
            // properties means updating both return calls.
            return AccountRegistrationFragmentArgs(__isFirstTimeVisit, __shouldFade, __errorModalType,
                    __phone, __launchSelectUser)
        }
    }
}
