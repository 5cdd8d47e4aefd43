/*
 * Carries the two arguments of the code-confirmation screen and converts them to and from a Bundle
 * and a SavedStateHandle. The to-methods write each value under its property name, choosing
 * Parcelable or Serializable storage by checking at runtime which interface the declared class
 * implements. The from-methods read the same keys back. A missing key falls back to the
 * constructor defaults, UNDEFINED for source and null for registrationUser, so default arguments
 * come back unchanged after a round trip.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import java.io.Serializable

data class CodeConfirmationFragmentArgs(
    val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
    val registrationUser: RegistrationUser? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If the class implements neither, no entry is written, and reading later
        // falls back to the default.
        if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
            // A null registrationUser is still written, so the key exists and fromBundle reads it
            // back as null instead of taking the missing-key path.
            result.putParcelable("registrationUser", this.registrationUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
            result.putSerializable("registrationUser", this.registrationUser as Serializable?)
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
        if (Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
            result.set("registrationUser", this.registrationUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
            result.set("registrationUser", this.registrationUser as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CodeConfirmationFragmentArgs {
            // Sets the class loader before any read, so Parcelable values of app classes can be
            // unmarshalled from the bundle.
            bundle.classLoader = CodeConfirmationFragmentArgs::class.java.classLoader
            val __source : LoginFlowTrigger?
            if (bundle.containsKey("source")) {
                // The interface check runs only when the key is present. An absent key skips it
                // and never throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    throw UnsupportedOperationException(LoginFlowTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // source is non-null. A key that is present with a null value is rejected with
                // IllegalArgumentException, whereas an absent key yields UNDEFINED.
                __source = bundle.get("source") as LoginFlowTrigger?
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                __source = LoginFlowTrigger.UNDEFINED
            }
            val __registrationUser : RegistrationUser?
            if (bundle.containsKey("registrationUser")) {
                if (!Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
                    throw UnsupportedOperationException(RegistrationUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // registrationUser is nullable, so both a present key holding null and an absent
                // key result in null.
                __registrationUser = bundle.get("registrationUser") as RegistrationUser?
            } else {
                __registrationUser = null
            }
            return CodeConfirmationFragmentArgs(__source, __registrationUser)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CodeConfirmationFragmentArgs {
            val __source : LoginFlowTrigger?
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    throw UnsupportedOperationException(LoginFlowTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __source = savedStateHandle["source"]
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                __source = LoginFlowTrigger.UNDEFINED
            }
            val __registrationUser : RegistrationUser?
            if (savedStateHandle.contains("registrationUser")) {
                if (!Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
                    throw UnsupportedOperationException(RegistrationUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __registrationUser = savedStateHandle["registrationUser"]
            } else {
                __registrationUser = null
            }
            return CodeConfirmationFragmentArgs(__source, __registrationUser)
        }
    }
}
