/*
 * Stores weight in two LiveData fields, one for pounds and one for kilograms. Kilograms is the
 * source for the displayed text and for validation, while pounds is only read through its getter.
 * setWeight parses the user's entry in the current unit and always writes both fields, pounds
 * first.
 */
package com.quamelia.evritix.ui.view.components.field

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.quamelia.evritix.R
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.validator.WeightError
import com.quamelia.evritix.util.validator.WeightValidator

import kotlin.math.roundToInt

class WeightFieldImpl(
        private val context: Context,
        private val isUseMetric: LiveData<Boolean>,
        private val weightValidator: WeightValidator
) : WeightField {
    private val _valueInPounds = MutableLiveData<Double?>()
    private val _valueInKilos = MutableLiveData<Double?>()

    /**
     * A null or zero weight shows empty text. Imperial display converts kilos to rounded pounds.
     */
    override val text = CombineLiveData(isUseMetric, _valueInKilos) { metric, kilos ->
        if (kilos != null && kilos != 0.0) {
            if (metric == true) {
                FormattingUtil.formatWeight(kilos.roundToInt(), context, true)
            } else {
                // A null conversion result is shown as 0.
                val pounds = ConversionUtil.kilogramsToPounds(kilos)?.roundToInt() ?: 0
                FormattingUtil.formatWeight(pounds, context, false)
            }
        } else ""
    }
    /**
     * Gives the string resource id for the unit label.
     */
    override val unit = isUseMetric.map {
        if (it) R.string.weight_units_kilograms else R.string.weight_units_pounds
    }

    override fun putPounds(pounds: Double?) {
        _valueInPounds.postValue(pounds)
    }

    override val pounds get() = _valueInPounds.value ?: 0.0

    override fun putKilos(weight: Double?) {
        _valueInKilos.postValue(weight)
    }

    override val kilos get() = _valueInKilos.value ?: 0.0

    // Keeps the stored kilos when the entered value matches what is already shown
    override fun setWeight(weight: String) {
        val kilos = if (isUseMetric.value == true) {
            // If the entry rounds to the same whole number as the stored kilos, the unrounded value
            // is kept. For example, stored 70.4 with entered "70" stays 70.4.
            if (_valueInKilos.value?.roundToInt() == weight.toDoubleOrNull()?.roundToInt()) {
                _valueInKilos.value
            } else {
                weight.toDoubleOrNull()
            }
        } else {
            // An entry that cannot be parsed becomes 0.0 before converting.
            val value = weight.toDoubleOrNull() ?: 0.0
            // An entry identical to the displayed text keeps the stored kilos, so confirming
            // unchanged text does not convert rounded pounds back.
            if (weight == text.value) {
                _valueInKilos.value
            } else {
                ConversionUtil.poundsToKilograms(value)
            }
        }
        // Pounds are always derived from the chosen kilos, keeping both stores consistent; a
        // failed conversion stores 0.0.
        putPounds(ConversionUtil.kilogramsToPounds(kilos) ?: 0.0)
        putKilos(kilos)
    }

    /**
     * Kilos are truncated toward zero before validation, so 70.9 is checked as "70".
     */
    override val error: LiveData<WeightError?> = _valueInKilos.map {
        val kilos = it?.toInt()
        weightValidator.checkWeightError(kilos.toString())
    }

    /**
     * Re-posts only kilos, which refreshes text and error; pounds is left as it is.
     */
    override fun rePutValue() {
        putKilos(_valueInKilos.value)
    }
}
