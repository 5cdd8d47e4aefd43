/*
 * Password input contract: text, a validation error, visibility state and the plain password
 * value.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData

import com.quamelia.evritix.util.validator.PasswordError

interface PasswordField {
    val text: LiveData<String>
    val error: LiveData<PasswordError>
    val showField: LiveData<Boolean>

    val password: String

    fun putPassword(password: String)
    fun clearValue()
    fun toggleShow()
    fun rePutValue()
}
