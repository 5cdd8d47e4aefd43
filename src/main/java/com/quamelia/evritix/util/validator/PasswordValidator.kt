/*
 * Contract for checking a password alone and against its confirmation.
 */
package com.quamelia.evritix.util.validator

interface PasswordValidator {
    fun checkPasswordError(value: String): PasswordError
    fun checkConfirmationPasswordError(value: String, confirm: String): PasswordError
}
