/*
 * Builds the navigation actions that lead away from the login screen. Each private data class
 * pairs one action id with a getArguments method that packs its fields into a Bundle under fixed
 * keys. Callers obtain instances only through the companion factories, because the outer
 * constructor and the action classes are private. Two factories forward to
 * NavigationAccountDirections, so shared account-graph actions can be reached through this class.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationAccountDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import java.io.Serializable

class AccountLoginFragmentDirections private constructor() {
    private data class OpenEulaFromLogin(
        val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openEulaFromLogin

        @Suppress("CanBeVal", "LocalVariableName")
            override fun getArguments(): Bundle {
                val __result = Bundle()
                // The declared type is tested, not the runtime value. Parcelable is checked first,
                // and an enum satisfies the Serializable branch. If the type is neither, no
                // "source" entry is written.
                if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    __result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    __result.putSerializable("source", this.source as Serializable)
                }
                return __result
            }
    }

    private data class OpenRegisterFromLogin(
        val isFirstTimeVisit: Boolean = false,
        val shouldFade: Boolean = false,
        val errorModalType: String? = null,
        val phone: String? = null,
        val launchSelectUser: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openRegisterFromLogin

        @Suppress("CanBeVal", "LocalVariableName")
            override fun getArguments(): Bundle {
                val __result = Bundle()
                // All five keys are written on every call, including false booleans and null
                // strings, so the destination always finds each key.
                __result.putBoolean("isFirstTimeVisit", this.isFirstTimeVisit)
                __result.putBoolean("shouldFade", this.shouldFade)
                __result.putString("errorModalType", this.errorModalType)
                __result.putString("phone", this.phone)
                __result.putBoolean("launchSelectUser", this.launchSelectUser)
                return __result
            }
    }

    private data class OpenCodeConfirmationFromLogin(
        val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
        val registrationUser: RegistrationUser? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openCodeConfirmationFromLogin

        @Suppress("CanBeVal", "LocalVariableName")
            override fun getArguments(): Bundle {
                val __result = Bundle()
                // The source goes through the same Parcelable-then-Serializable selection as in
                // OpenEulaFromLogin.
                if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    __result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                    __result.putSerializable("source", this.source as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
                    // The nullable cast keeps a null registrationUser as a null entry under
                    // "registrationUser" instead of failing the cast.
                    __result.putParcelable("registrationUser", this.registrationUser as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
                    __result.putSerializable("registrationUser", this.registrationUser as
                            Serializable?)
                }
                return __result
            }
    }

    private data class OpenErrorFromLogin(val errorModalType: ErrorModalType) : NavDirections {
        override fun getActionId(): Int = R.id.openErrorFromLogin

        @Suppress("CanBeVal", "LocalVariableName")
            override fun getArguments(): Bundle {
                val __result = Bundle()
                // Unlike the source handling above, the error type has a final else branch. If the
                // type is neither Parcelable nor Serializable, building the arguments throws.
                if (Parcelable::class.java.isAssignableFrom(ErrorModalType::class.java)) {
                    __result.putParcelable("errorModalType", this.errorModalType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorModalType::class.java)) {
                    __result.putSerializable("errorModalType", this.errorModalType as
                            Serializable)
                } else {
                    // The message mentions Enum because an enum class is Serializable and would
                    // already have taken the previous branch.
                    throw UnsupportedOperationException(ErrorModalType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __result
            }
    }

    private data class OpenPhoneBindingFromLogin(val phone: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.openPhoneBindingFromLogin

        @Suppress("CanBeVal", "LocalVariableName")
            override fun getArguments(): Bundle {
                val __result = Bundle()
                // A null phone is still stored under "phone", so the key is always present.
                __result.putString("phone", this.phone)
                return __result
            }
    }

    companion object {
        /**
         * Omitting the source sends LoginFlowTrigger.UNDEFINED, which is also the data class
         * default.
         */
        fun openEulaFromLogin(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED):
                NavDirections = OpenEulaFromLogin(source)

        /**
         * Each default here matches the data class default, so calling with no arguments yields an
         * action whose bundle holds false, false, null, null, false.
         */
        fun openRegisterFromLogin(
            isFirstTimeVisit: Boolean = false,
            shouldFade: Boolean = false,
            errorModalType: String? = null,
            phone: String? = null,
            launchSelectUser: Boolean = false
        ): NavDirections = OpenRegisterFromLogin(isFirstTimeVisit, shouldFade,
                errorModalType, phone, launchSelectUser)

        fun openCodeConfirmationFromLogin(
            source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
            registrationUser: RegistrationUser? = null
        ): NavDirections = OpenCodeConfirmationFromLogin(source, registrationUser)

        /**
         * There is no default, so every error navigation must name an ErrorModalType. An
         * unsupported type only fails later, when the arguments are built.
         */
        fun openErrorFromLogin(errorModalType: ErrorModalType): NavDirections = OpenErrorFromLogin(errorModalType)

        fun openPhoneBindingFromLogin(phone: String? = null): NavDirections = OpenPhoneBindingFromLogin(phone)

        /**
         * Forwards to the account graph's shared action instead of defining a login-specific one.
         */
        fun showNoConnection(): NavDirections = NavigationAccountDirections.showNoConnection()

        /**
         * All five values pass through unchanged and in the same order. errorMessageCode is the
         * only one that may be null.
         */
        fun showError(
            title: String,
            message: String,
            errorMessageCode: String?,
            primaryButton: String,
            needInternationEmailMessage: Boolean
        ): NavDirections = NavigationAccountDirections.showError(title, message, errorMessageCode, primaryButton, needInternationEmailMessage)
    }
}
