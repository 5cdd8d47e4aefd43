/*
 * Outcomes of password checks, including a mismatch with the confirmation.
 */
package com.quamelia.evritix.util.validator

enum class PasswordError {
    WHITESPACE,
    LENGTH,
    NO_ERROR,
    INVALID_CHAR,
    CONFIRMATION
}
