/*
 * Weight input contract: formatted text, a unit label resource, a validation error, and the weight
 * in pounds and kilograms.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData

import com.quamelia.evritix.util.validator.WeightError

interface WeightField {
    val text: LiveData<String>
    val unit: LiveData<Int>
    val error: LiveData<WeightError?>
    val pounds: Double
    val kilos: Double

    fun putPounds(pounds: Double?)
    fun putKilos(weight: Double?)
    fun setWeight(weight: String)
    fun rePutValue()
}
