/*
 * Result of a weight check: blank or zero, badly formed, or acceptable.
 */
package com.quamelia.evritix.util.validator

sealed class WeightError {
    data object Blank : WeightError()
    data object Format : WeightError()
    data object NoError : WeightError()
}
