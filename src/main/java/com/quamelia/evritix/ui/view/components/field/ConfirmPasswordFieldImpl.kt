/*
 * Confirmation field that reuses the parent's text storage but replaces its error with one
 * recomputed whenever either the original password or this confirmation changes.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData

import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator

class ConfirmPasswordFieldImpl(private val passwordValidator: PasswordValidator, passwordField: PasswordField) : PasswordFieldImpl(passwordValidator) {
    /**
     * An untouched confirmation (null) yields CONFIRMATION; a null original password is compared
     * as an empty string.
     */
    override val error: LiveData<PasswordError> = CombineLiveData(passwordField.text, _text) { password, confirmPassword ->
        confirmPassword?.let { passwordValidator.checkConfirmationPasswordError(password ?: "", it) }
                ?: PasswordError.CONFIRMATION
    }
}
