/*
 * Height input contract: formatted text, an error flag, and the height in both inches and
 * centimeters.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData

interface HeightField {
    val text: LiveData<String>
    val error: LiveData<Boolean>
    val inches: Double
    val centimeters: Double

    fun updateHeights(inches: Double, centimeters: Double)
    fun putInches(inches: Double?)
    fun rePutValue()
}
