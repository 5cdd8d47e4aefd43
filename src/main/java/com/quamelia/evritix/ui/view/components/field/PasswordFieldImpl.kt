/*
 * Holds the password in a nullable LiveData where null means untouched. Text maps null to an empty
 * string, and error runs the validator only on non-null values. Subclasses read the same protected
 * source to build their own error.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator

open class PasswordFieldImpl(private val passwordValidator: PasswordValidator) : PasswordField {
    protected val _text = MutableLiveData<String?>()
    final override val text: LiveData<String> = _text.map { it ?: "" }

    /**
     * Null reports NO_ERROR, so a field that was never touched shows no error.
     */
    override val error = _text.map { text -> text?.let { passwordValidator.checkPasswordError(it) } ?: PasswordError.NO_ERROR }

    private val _showField = MutableLiveData<Boolean>(false)
    override val showField: LiveData<Boolean> = _showField

    override fun toggleShow() {
        // Flips false to true and true to false.
        _showField.postValue(_showField.value == false)
    }

    override val password get() = _text.value ?: ""

    override fun putPassword(password: String) {
        // An empty string arriving before any value is ignored, which keeps the field untouched
        // instead of starting validation.
        if (!(_text.value == null && password.isEmpty()))
            _text.postValueIfChanged(password)
    }

    override fun rePutValue() {
        // Turns null into an empty string, which makes the validator run on an untouched field.
        _text.postValue(_text.value ?: "")
    }

    override fun clearValue() {
        // Back to null, the untouched state with no error.
        _text.postValue(null)
    }
}
