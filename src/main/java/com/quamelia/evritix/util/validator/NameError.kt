/*
 * Result of a name check: blank, bad characters, or acceptable.
 */
package com.quamelia.evritix.util.validator

sealed class NameError {
    data object Blank : NameError()
    data object Format : NameError()
    data object NoError : NameError()
}
