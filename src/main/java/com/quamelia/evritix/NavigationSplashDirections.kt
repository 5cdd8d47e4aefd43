/*
 * Builds the navigation actions that leave the splash screen: no connection, a text error, an
 * error modal and the EULA step. Each private data class pairs a fixed action id with a Bundle of
 * its fields, and the companion factories are the only way to build them. Typed arguments are
 * stored as Parcelable or Serializable, depending on what their declared class implements.
 */
package com.quamelia.evritix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import java.io.Serializable

class NavigationSplashDirections private constructor() {
    private data class ShowError(
        val title: String,
        val message: String,
        val errorMessageCode: String?,
        val primaryButton: String,
        val needInternationEmailMessage: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showError

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("message", this.message)
            result.putString("errorMessageCode", this.errorMessageCode)
            result.putString("primaryButton", this.primaryButton)
            result.putBoolean("needInternationEmailMessage", this.needInternationEmailMessage)
            return result
        }
    }

    /**
     * When the caller omits icon, it defaults to the alert drawable resource id, and it is passed
     * on as a plain int.
     */
    private data class ShowErrorModal(
        val errorModalType: ErrorModalType,
        val extraMessage: String?,
        val icon: Int = R.drawable.ic_alerticon
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showErrorModal

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is made on the declared class, not on the instance, so every call takes the
            // same branch. An enum that does not implement Parcelable lands in the Serializable
            // branch, because Java enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(ErrorModalType::class.java)) {
                result.putParcelable("errorModalType", this.errorModalType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ErrorModalType::class.java)) {
                result.putSerializable("errorModalType", this.errorModalType as Serializable)
            } else {
                // This is reached only when ErrorModalType is neither Parcelable nor Serializable,
                // so getArguments throws rather than return a Bundle without the modal type.
                throw UnsupportedOperationException(ErrorModalType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("icon", this.icon)
            // This key is snake_case, unlike the others, so the receiving side has to read
            // "extra_message" exactly.
            result.putString("extra_message", this.extraMessage)
            return result
        }
    }

    private data class SplashToEula(
        val source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED
    ) : NavDirections {
        override fun getActionId(): Int = R.id.splashToEula

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // This uses the same class-level test as the modal type. Because source defaults to
            // UNDEFINED, a caller that passes nothing still sends a value.
            if (Parcelable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginFlowTrigger::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }
    }

    companion object {
        fun showNoConnection(): NavDirections = ActionOnlyNavDirections(R.id.showNoConnection)

        fun showError(
            title: String,
            message: String,
            errorMessageCode: String?,
            primaryButton: String,
            needInternationEmailMessage: Boolean
        ): NavDirections =
            ShowError(title, message, errorMessageCode, primaryButton,
                needInternationEmailMessage)

        fun showErrorModal(
            errorModalType: ErrorModalType,
            extraMessage: String?,
            icon: Int = R.drawable.ic_alerticon
        ): NavDirections =
            ShowErrorModal(errorModalType, extraMessage, icon)

        fun splashToEula(source: LoginFlowTrigger = LoginFlowTrigger.UNDEFINED): NavDirections =
            SplashToEula(source)
    }
}
