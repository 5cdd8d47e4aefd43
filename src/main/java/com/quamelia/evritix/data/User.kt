/*
 * Mutable user profile record whose fields may all be null.
 */
package com.quamelia.evritix.data

/**
 * Each instance gets its own default ValueWithUnit for height and weight.
 */
data class User(
    var sex: String? = null,
    var age: Int? = null,
    var height: ValueWithUnit? = ValueWithUnit(),
    var weight: ValueWithUnit? = ValueWithUnit()
)
