/*
 * Builds the navigation actions for the account graph: a bare action to the no-connection screen,
 * and an error action whose five fields travel in a Bundle. The class and ShowError are private,
 * so callers go through the companion factories, and NavController reads the action id and
 * arguments from the returned object.
 */
package com.quamelia.evritix

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationAccountDirections private constructor() {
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
            // Each field goes in under its own property name, so the destination must read these
            // same keys; a null errorMessageCode is stored as a null string.
            result.putString("title", this.title)
            result.putString("message", this.message)
            result.putString("errorMessageCode", this.errorMessageCode)
            result.putString("primaryButton", this.primaryButton)
            result.putBoolean("needInternationEmailMessage", this.needInternationEmailMessage)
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
    }
}
