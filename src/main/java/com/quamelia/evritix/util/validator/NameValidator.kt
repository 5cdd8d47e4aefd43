/*
 * Contract mapping a raw name string to one NameError outcome.
 */
package com.quamelia.evritix.util.validator

interface NameValidator {
    fun checkNameError(value: String): NameError
}
