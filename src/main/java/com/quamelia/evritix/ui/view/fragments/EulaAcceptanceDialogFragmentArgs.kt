/*
 * Holds the EULA dialog's single navigation argument, a LoginFlowTrigger named source that
 * defaults to UNDEFINED. It converts that argument to and from a Bundle or a SavedStateHandle
 * under the key "source". Writing stores the value as Parcelable when LoginFlowTrigger implements
 * Parcelable, and as Serializable otherwise. Reading accepts either form and falls back to
 * UNDEFINED when the key is absent, but a key that is present with a null value throws
 * IllegalArgumentException.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import java.io.Serializable

data class EulaAcceptanceDialogFragmentArgs(
    val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form is chosen at run time by checking the class; if it implements neither
        // interface nothing is written, and fromBundle then returns UNDEFINED.
        if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
            result.set("source", this.source as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EulaAcceptanceDialogFragmentArgs {
            // The class loader is set so a stored Parcelable or Serializable value can be
            // unmarshalled with this class's loader.
            bundle.classLoader = EulaAcceptanceDialogFragmentArgs::class.java.classLoader
            val __source : LoginFlowTrigger
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java) ||
                                Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    // A key that is present but holds null throws rather than falling back to the
                    // default.
                    __source = bundle.get("source") as LoginFlowTrigger?
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when LoginFlowTrigger implements neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(LoginFlowTrigger::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no "source" key, the default matches the constructor default, UNDEFINED.
                __source = LoginFlowTrigger.UNDEFINED
            }
            return EulaAcceptanceDialogFragmentArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EulaAcceptanceDialogFragmentArgs {
            // Follows the same rules as fromBundle, including the exception for a null value
            // stored under the key.
            val __source : LoginFlowTrigger?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java) ||
                                Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    __source = savedStateHandle.get<LoginFlowTrigger?>("source")
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(LoginFlowTrigger::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = LoginFlowTrigger.UNDEFINED
            }
            return EulaAcceptanceDialogFragmentArgs(__source)
        }
    }
}
