/*
 * Parses the text as a double. Blank, unparsable or zero input gives Blank. Input outside 20..205,
 * or not all digits per the regex, gives Format.
 */
package com.quamelia.evritix.util.validator

class WeightValidatorImpl : WeightValidator {
    override fun checkWeightError(value: String): WeightError {
        val weightInDouble = value.toDoubleOrNull()
        return if (value.isBlank() || weightInDouble == null || weightInDouble == 0.0) {
            WeightError.Blank
        } else if (weightInDouble !in 20.0..205.0 || !weightRegex.matches(value)) {
            WeightError.Format
        } else {
            WeightError.NoError
        }
    }

    companion object {
        /**
         * matches needs the whole text to fit one alternative, so "70" passes while "70.5" parses
         * but gives Format.
         */
        val weightRegex = "[1-9]|[1-9][0-9]|00[1-9]|0[1-9]|0[1-9][0-9]|[1-9][0-9][0-9]".toRegex()
    }
}
