/*
 * Shows a number picker dialog for body weight in either pounds or kilograms and reports the
 * chosen value in both units to a listener. The unit comes from a fragment argument set by
 * getInstance. setInitialWeight, called before the dialog is built, validates the starting value
 * for that unit, and onCreateDialog sets the picker's range and value from it. Pressing OK reads
 * the picker, derives the other unit and passes both to the listener set through setClickListener.
 */
package com.quamelia.evritix.ui.view.components

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.WeightPickerBinding
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import kotlin.math.roundToInt

/**
 * A Dialog Fragment with a number picker to allow user to set a value for the weight
 */
class WeightPickerDialog : DialogFragment() {
    /**
     * Must be set before OK is pressed, because the lateinit property throws if the positive
     * button runs without it.
     */
    lateinit var listener: WeightClickListener

    private val binding: WeightPickerBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> WeightPickerBinding.inflate(dialogFragment.layoutInflater) },
        false
    )

    private var initialWeightInPounds = defaultWeightInPounds
    private var initialWeightInKilograms = defaultWeightInKilograms
    /**
     * Read once on first use, so arguments must already be set, as getInstance does.
     */
    private val useMetricUnits:Boolean by lazy(LazyThreadSafetyMode.NONE) {arguments?.getBoolean(USE_METRIC) ?:false}



    companion object {
        // Properties used to control the picker
        const val USE_METRIC = "USE_METRIC"
        const val weightPickerTag = "weight_picker"

        const val defaultWeightInPounds = 250.0
        const val defaultWeightInKilograms = 65.0

        const val maxWeightValueInPounds = 999.0
        const val maxWeightValueInKilograms = 205.0
        const val minWeightValue = 20.0

        /**
         * Passing the unit flag through arguments keeps it when the system recreates the fragment.
         */
        fun getInstance(useMetric: Boolean): WeightPickerDialog{

            val dialogFragment = WeightPickerDialog()
            val bundle = Bundle().apply { putBoolean(USE_METRIC, useMetric) }
            dialogFragment.arguments = bundle

            return dialogFragment

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding.npWeightPickerSpinner.apply {
            tag = weightPickerTag

            // Picker values are whole numbers, spanning 20 to 999 for pounds or 20 to 205 for
            // kilograms.
            minValue = minWeightValue.roundToInt()
            maxValue = if (!useMetricUnits) {
                maxWeightValueInPounds.roundToInt()
            } else {
                maxWeightValueInKilograms.roundToInt()
            }

            // Only the active unit's initial value is used here, and the other stays at its
            // default.
            value = if (!useMetricUnits){
                initialWeightInPounds.roundToInt()
            }else{
                initialWeightInKilograms.roundToInt()
            }
        }
        binding.tvWeightUnits.text = if (useMetricUnits) "kg" else "lb"

        // Create Alert Dialog with the picker
        return AlertDialog.Builder(activity)
            .setTitle(R.string.weight_picker_title)
            .setView(binding.root)
            .setPositiveButton(resources.getString(R.string.picker_ok_button)) { _, _ ->
                binding.npWeightPickerSpinner.clearFocus()
                // Focus is cleared first so a typed value is committed before value is read. The
                // picker holds the active unit, and the other unit is converted from it.
                val weight = binding.npWeightPickerSpinner.value.toDouble()
                setWeight(
                    weightInPounds = if (useMetricUnits) ConversionUtil.kilogramsToPounds(weight) ?: weight else weight,
                    weightInKilograms = if (useMetricUnits) weight else ConversionUtil.poundsToKilograms(weight)
                )
            }
            .setNegativeButton(resources.getString(R.string.picker_cancel_button), null)
            .create()
    }

    private fun getValidWeightOrDefault(
        number: Double?,
        startRange: Double,
        endRange: Double,
        default: Double
    ): Double {
        // Null or out-of-range input falls back to the default. For example, 1200 lb becomes 250,
        // while 180.4 is kept and later shown as 180.
        return number?.takeIf { it in startRange..endRange } ?: default
    }

    /**
     * Only the active unit's value is checked and stored, so the other argument is ignored. The
     * lower bound of 20.0 matches minWeightValue.
     */
    fun setInitialWeight(weightInPounds: Double?, weightInKilograms: Double?) {
        if (!useMetricUnits) {
            initialWeightInPounds = getValidWeightOrDefault(weightInPounds, 20.0, maxWeightValueInPounds, defaultWeightInPounds )
        } else {
            initialWeightInKilograms = getValidWeightOrDefault(weightInKilograms, 20.0, maxWeightValueInKilograms, defaultWeightInKilograms )
        }
    }

    fun setClickListener(weightClickListener: WeightClickListener) {
        this.listener = weightClickListener
    }

    private fun setWeight(weightInPounds: Double, weightInKilograms: Double) {
        listener.onWeightPickerClickOk(
            pounds = weightInPounds,
            kilograms = weightInKilograms
        )
    }
}
