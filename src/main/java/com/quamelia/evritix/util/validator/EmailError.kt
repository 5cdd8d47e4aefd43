/*
 * Outcomes of email validation; NO_ERROR means no problem was found.
 */
package com.quamelia.evritix.util.validator

enum class EmailError {
    FORMAT,
    EMOJI,
    EXIST,
    NO_ERROR
}
