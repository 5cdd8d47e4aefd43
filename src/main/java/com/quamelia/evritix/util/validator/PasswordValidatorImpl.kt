/*
 * Checks passwords in a fixed order and returns the first failure: length, then whitespace, then
 * allowed characters via the regex. The confirmation check runs the same validation on the confirm
 * text before comparing it with the original.
 */
package com.quamelia.evritix.util.validator

class PasswordValidatorImpl : PasswordValidator {

    override fun checkPasswordError(value: String): PasswordError {
        // "until MAX + 1" makes 20 inclusive: lengths 8 and 20 pass, while 7 and 21 give LENGTH.
        return if (value.length !in MIN_PASSWORD_LENGTH until MAX_PASSWORD_LENGTH + 1) {
            PasswordError.LENGTH
        } else if (value.any { it.isWhitespace() }) {
            PasswordError.WHITESPACE
        } else if (PASSWORD_REGEX.matches(value).not()) {
            PasswordError.INVALID_CHAR
        } else {
            PasswordError.NO_ERROR
        }
    }

    override fun checkConfirmationPasswordError(value: String, confirm: String): PasswordError {
        // Errors in confirm are reported ahead of a mismatch, and value itself is not validated
        // here.
        val passwordError = checkPasswordError(confirm).takeIf { it != PasswordError.NO_ERROR }
        return passwordError ?: if (value != confirm) {
            PasswordError.CONFIRMATION
        } else {
            PasswordError.NO_ERROR
        }
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
        const val MAX_PASSWORD_LENGTH = 20
        /**
         * [!-~] spans printable ASCII without space, so an accented letter yields INVALID_CHAR.
         */
        val PASSWORD_REGEX = "^[!-~]{$MIN_PASSWORD_LENGTH,$MAX_PASSWORD_LENGTH}$".toRegex()
    }
}
