/*
 * Dialog that lets the user pick a height either as feet plus inches or as centimeters, depending
 * on a boolean that getInstance stores in its arguments. Callers set the listener, and optionally
 * the initial height, before it is shown. onCreateDialog then configures only the pickers for the
 * chosen unit system and hides the other layout. Pressing OK combines feet and inches into total
 * inches and passes both inches and centimeters to the listener, while Cancel only dismisses.
 */
package com.quamelia.evritix.ui.view.components

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.util.FormattingUtil
import kotlin.math.roundToInt

class HeightPickerDialog : DialogFragment() {

    /**
     * Must be set through setClickListener before OK is pressed, because setHeight reads this
     * lateinit property and throws if it was never assigned.
     */
    lateinit var listener: HeightClickListener
    var initialHeightInFeet = defaultFeetValue
    var initialHeightInInch = defaultInchValue
    var initialHeightInCentimeters = defaultCentimeterValue

    /**
     * Read lazily, so the arguments only need to be present once onCreateDialog runs;
     * requireArguments throws if the dialog was created without them.
     */
    private val useMetricUnits: Boolean by lazy {
        requireArguments().getBoolean(USE_METRIC)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.height_picker, null)

        val imperialLayout = dialogView.findViewById<LinearLayout>(R.id.imperial_layout)
        val feetPicker = dialogView.findViewById<NumberPicker>(R.id.feet_picker)
        val inchPicker = dialogView.findViewById<NumberPicker>(R.id.inch_picker)

        val metricLayout = dialogView.findViewById<LinearLayout>(R.id.metric_layout)
        val centimeterPicker = dialogView.findViewById<NumberPicker>(R.id.centimeter_picker)

        if (!useMetricUnits) {
            imperialLayout.visibility = View.VISIBLE
            metricLayout.visibility = View.GONE
            feetPicker.minValue = minFeetValue.toInt()
            feetPicker.maxValue = maxFeetValue.toInt()
            // The Double feet value is truncated here, so 70 inches (5.83 feet) shows as 5.
            feetPicker.value = initialHeightInFeet.toInt()
            inchPicker.minValue = minInchValue.toInt()
            inchPicker.maxValue = maxInchValue.toInt()
            inchPicker.value = initialHeightInInch.toInt()
        } else {
            imperialLayout.visibility = View.GONE
            metricLayout.visibility = View.VISIBLE
            centimeterPicker.minValue = minCentimeterValue.roundToInt()
            centimeterPicker.maxValue = maxCentimeterValue.roundToInt()
            // roundToInt rounds to the nearest value, so an initial 170.6 cm starts the picker at
            // 171.
            centimeterPicker.value = initialHeightInCentimeters.roundToInt()
        }

        val builder = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setTitle(R.string.height_picker_title)
            .setPositiveButton(
                resources.getString(R.string.picker_ok_button)
            ) { _, _ ->
                feetPicker.clearFocus()
                // Clearing focus on each picker commits any text typed into its field before the
                // values are read.
                inchPicker.clearFocus()
                centimeterPicker.clearFocus()
                // All three picker values are passed whichever unit is shown, so the listener has
                // to use the one that matches the mode.
                setHeight(feetPicker.value, inchPicker.value, centimeterPicker.value)
            }
            .setNegativeButton(
                resources.getString(R.string.picker_cancel_button),
                null
            )
        return builder.create()
    }

    fun setClickListener(heightClickListener: HeightClickListener) {
        listener = heightClickListener
    }

    /**
     * Splits total inches into feet and remaining inches; for example, 70.0 gives 5.83 feet and
     * 10.0 inches. A null argument falls back to the defaults of 6 ft 0 in and 170 cm.
     */
    fun setInitialHeight(inch: Double?, centimeters: Double?) {
        initialHeightInFeet = inch?.div(12) ?: defaultFeetValue
        initialHeightInInch = inch?.rem(12) ?: defaultInchValue
        // Centimeters outside 90..249 are replaced by the default rather than clamped, so 260.0
        // becomes 170.0.
        initialHeightInCentimeters = centimeters
            ?.takeIf { it in minCentimeterValue..maxCentimeterValue }
            ?: defaultCentimeterValue
    }

    private fun setHeight(heightFeet: Int, heightInch: Int, heightCentimeter: Int) {
        val heightInInch = FormattingUtil.convertFeetToInches(heightFeet) + heightInch
        listener.onHeightPickerClickOk(heightInInch.toDouble(), heightCentimeter.toDouble())
    }

    companion object {
        const val USE_METRIC = "USE_METRIC"
        const val minFeetValue = 3.0
        const val maxFeetValue = 8.0
        const val defaultFeetValue = 6.0
        const val minInchValue = 0.0
        const val maxInchValue = 11.0
        const val defaultInchValue = 0.0
        const val minCentimeterValue = 90.0
        const val maxCentimeterValue = 249.0
        const val defaultCentimeterValue = 170.0

        // 3 ft 0 in
        val minInches: Double
            get() = 36.0

        // 8 ft 11 in
        val maxInches: Double
            get() = 107.0

        /**
         * Stores the unit flag in the arguments, where useMetricUnits later reads it.
         */
        fun getInstance(useMetric: Boolean) = HeightPickerDialog().apply {
            arguments = Bundle().apply {
                putBoolean(USE_METRIC, useMetric)
            }
        }
    }
}
