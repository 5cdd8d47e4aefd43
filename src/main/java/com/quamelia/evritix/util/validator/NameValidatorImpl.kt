/*
 * Classifies a name as Blank if it is empty or only whitespace. Otherwise the name is Format
 * unless every character is an ASCII letter, an ASCII digit or in the regex's Unicode range.
 */
package com.quamelia.evritix.util.validator

class NameValidatorImpl : NameValidator {
    override fun checkNameError(value: String): NameError {
        val isBlank = value.isBlank()
        return if (isBlank) {
            NameError.Blank
        } else if (nameRegex.matches(value).not()) {
            NameError.Format
        } else {
            NameError.NoError
        }
    }

    companion object {
        val nameRegex = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$".toRegex()

        const val MAX_LENGTH_CHARACTER = 50
    }
}
