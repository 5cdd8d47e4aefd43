/*
 * Builds the navigation actions that lead away from the account registration screen, each pairing
 * an action id with an argument Bundle. Callers use only the companion factories, which return a
 * plain NavDirections and hide the private data classes behind it. When the navigator asks for
 * arguments, each class packs its fields under fixed string keys. Enum or model arguments are
 * stored as Parcelable or Serializable, chosen by a runtime type check. Two factories pass
 * straight through to NavigationAccountDirections instead of using a class from this file.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationAccountDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way in, so nothing ever creates
 * an instance.
 */
class AccountRegistrationFragmentDirections private constructor() {
    /**
     * Being a data class, two OpenEula values with the same source are equal, so repeated requests
     * compare as the same destination.
     */
    private data class OpenEula(
        val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openEula

        /**
         * Each cast runs only inside the branch whose isAssignableFrom check has already proved
         * it, so the static cast warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable. If LoginFlowTrigger implements neither,
            // the Bundle comes back empty with no error, so the destination never receives a
            // "source" key.
            if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }
    }

    private data class OpenLogin(
        val phone: String? = null,
        val errorModalType: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openLogin

        /**
         * Null values are still stored under their keys, so "phone" and "errorModalType" are
         * present in the Bundle even when they hold null.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phone", this.phone)
            // Here errorModalType travels as a raw String, unlike ShowErrorModalFromLanding, which
            // carries a typed ErrorModalType.
            result.putString("errorModalType", this.errorModalType)
            return result
        }
    }

    private data class OpenConfirmationScreen(
        val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
        val registrationUser: RegistrationUser? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openConfirmationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            // Because of the nullable casts, a null registrationUser is stored as a null entry
            // rather than throwing. The "source" key follows the same Parcelable-then-Serializable
            // rule as in OpenEula.
            if (Parcelable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
                result.putParcelable("registrationUser", this.registrationUser as
                    Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationUser::class.java)) {
                result.putSerializable("registrationUser", this.registrationUser as
                    Serializable?)
            }
            return result
        }
    }

    /**
     * With no argument given, the update modal opens with FIRMWARE_UPDATE_REQUIRED.
     */
    private data class OpenConsoleUpdateModal(
        val updateStatus: UpdateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openConsoleUpdateModal

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
                result.putParcelable("updateStatus", this.updateStatus as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
                result.putSerializable("updateStatus", this.updateStatus as Serializable)
            }
            return result
        }
    }

    /**
     * This is the only argument here with no default and no nullability, so callers must always
     * supply it.
     */
    private data class ShowErrorModalFromLanding(
        val errorModalType: ErrorModalType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showErrorModalFromLanding

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ErrorModalType::class.java)) {
                result.putParcelable("errorModalType", this.errorModalType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ErrorModalType::class.java)) {
                result.putSerializable("errorModalType", this.errorModalType as Serializable)
            } else {
                throw UnsupportedOperationException(ErrorModalType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class OpenPhoneBindingFromRegister(
        val phone: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openPhoneBindingFromRegister

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phone", this.phone)
            return result
        }
    }

    /**
     * The default values in these factories repeat the data-class defaults, so calling openEula()
     * gives the same object as OpenEula().
     */
    companion object {
        fun openEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
            OpenEula(source)

        fun openLogin(phone: String? = null, errorModalType: String? = null): NavDirections =
            OpenLogin(phone, errorModalType)

        fun openConfirmationScreen(
            source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED,
            registrationUser: RegistrationUser? = null
        ): NavDirections = OpenConfirmationScreen(source, registrationUser)

        fun openConsoleUpdateModal(
            updateStatus: UpdateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED
        ): NavDirections = OpenConsoleUpdateModal(updateStatus)

        fun showErrorModalFromLanding(errorModalType: ErrorModalType): NavDirections =
            ShowErrorModalFromLanding(errorModalType)

        /**
         * The action id and arguments both come from NavigationAccountDirections, so this file has
         * no say over this destination.
         */
        fun showNoConnection(): NavDirections = NavigationAccountDirections.showNoConnection()

        /**
         * All five values are passed through unchanged and in the same order; errorMessageCode is
         * the only one that may be null.
         */
        fun showError(
            title: String,
            message: String,
            errorMessageCode: String?,
            primaryButton: String,
            needInternationEmailMessage: Boolean
        ): NavDirections = NavigationAccountDirections.showError(title, message, errorMessageCode,
         primaryButton, needInternationEmailMessage)

        /**
         * Like OpenLogin, a null phone is still written under the "phone" key.
         */
        fun openPhoneBindingFromRegister(phone: String? = null): NavDirections =
            OpenPhoneBindingFromRegister(phone)
    }
}
