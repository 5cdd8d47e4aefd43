/*
 * Builds the navigation actions that leave the password-change screen for a success modal or an
 * error modal. Callers use the two companion factories, which hide the private data classes. Each
 * returned object pairs a fixed action id with a Bundle, and the destination must read that Bundle
 * by the same key names.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quamelia.evritix.R

class ChangeUserPasswordFragmentDirections private constructor() {
    /**
     * Success action: getArguments writes title, message and button as strings, each under a key
     * equal to its property name.
     */
    private data class ChangePasswordToSuccessModal(val title: String, val message:String, val button:String) : NavDirections {
        override fun getActionId(): Int = R.id.changePasswordToSuccessModal

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("button", this.button)
                return result
            }
    }

    /**
     * Error action: the flag is written with putBoolean, so the destination must read it as a
     * boolean, not as a string.
     */
    private data class ChangePasswordToErrorModal(val title: String, val message:String, val primaryButton:String, val needInternationEmailMessage:Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.changePasswordToErrorModal

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("primaryButton", this.primaryButton)
                result.putBoolean("needInternationEmailMessage", this.needInternationEmailMessage)
                return result
            }
    }

    companion object {
        fun changePasswordToSuccessModal(title: String, message: String, button: String): NavDirections = ChangePasswordToSuccessModal(title, message, button)

        fun changePasswordToErrorModal(title: String, message: String, primaryButton: String, needInternationEmailMessage: Boolean): NavDirections = ChangePasswordToErrorModal(title, message, primaryButton, needInternationEmailMessage)
    }
}
