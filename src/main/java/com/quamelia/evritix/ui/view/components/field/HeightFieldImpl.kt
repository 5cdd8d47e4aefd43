/*
 * Stores height only in inches, in one LiveData. Text combines that value with the metric flag to
 * choose centimeters or feet-and-inches formatting, and centimeters is always converted from the
 * stored inches. Callers set height through updateHeights or putInches.
 */
package com.quamelia.evritix.ui.view.components.field

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.quamelia.evritix.ui.view.components.HeightPickerDialog
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class HeightFieldImpl(private val context: Context, private val isUseMetric: LiveData<Boolean>) : HeightField {
    private val _valueInInch = MutableLiveData<Double?>()

    /**
     * In metric mode the centimeters argument is converted and stored unclamped; otherwise inches
     * are clamped to the height picker's min and max.
     */
    override fun updateHeights(inches: Double, centimeters: Double) {
        putInches(if (isUseMetric.value == true)
            ConversionUtil.centimetersToInches(centimeters)
        else {
            min(max(inches, HeightPickerDialog.minInches), HeightPickerDialog.maxInches)
        })
    }

    override fun putInches(inches: Double?) {
        _valueInInch.postValue(inches)
    }

    /**
     * Reads 0.0 while nothing has been posted yet.
     */
    override val inches get() = _valueInInch.value ?: 0.0

    override val centimeters get() = ConversionUtil.inchesToCentimeters(inches)

    /**
     * Recomputes when either the unit flag or the height changes; a null or zero height shows
     * empty text.
     */
    override val text: LiveData<String> = CombineLiveData(isUseMetric, _valueInInch) { metric, inches ->
        if (inches != null && inches != 0.0) {
            if (metric == true) {
                FormattingUtil.heightFormatterCentimeters(ConversionUtil.inchesToCentimeters(inches).roundToInt(), context)
            } else {
                FormattingUtil.heightFormatterFeetAndInches(inches.roundToInt(), context)
            }
        } else ""
    }

    /**
     * Zero, negative or unset heights are errors.
     */
    override val error = _valueInInch.map { it == null || it <= 0 }

    override fun rePutValue() {
        putInches(_valueInInch.value)
    }
}
