/*
 * Wraps a single nullable tachometer version value.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.data.enums.TachometerVersion

data class Data (
    val tachometerVersion: TachometerVersion?
)
