/*
 * Shows a vertical picker made of up and down arrow buttons around a NumberPicker wheel, all
 * driven by one list of string values and a selected index. setValues loads the list, with an
 * optional placeholder, into both the list and the wheel. The arrows and setSelectedIndex change
 * the index, move the wheel to it through updateSelected, and report the value to the single
 * registered listener. Turning the wheel updates the index and reports directly.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import com.quamelia.evritix.databinding.LayoutCustomPickerBinding
import com.quamelia.evritix.util.binding.inflater
import com.shawnlin.numberpicker.NumberPicker
import kotlin.collections.getOrNull
import timber.log.Timber
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CustomPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflated and attached to this layout on first access, which happens in init when the buttons
     * are wired.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { LayoutCustomPickerBinding.inflate(inflater, this, true) }

    private var values: List<String>? = null
    private var selectedIndex: Int = 0
    private var valueChangeListener: CustomPickerValueChangeListener? = null

    /**
     * Gives null when no values are set or the index is out of range, for example after an unknown
     * value was selected.
     */
    val selectedValue: String?
        get() = values?.getOrNull(selectedIndex)

    constructor(context: Context): this(context, null)

    init {
        orientation = VERTICAL

        // The up arrow wraps around: from index 0 with four values it moves to 3. With no values
        // loaded, the index stays unchanged.
        binding.upBtn.setOnClickListener {
            if (selectedIndex > 0)
                selectedIndex--
            else
                selectedIndex = values?.size?.minus(1) ?: selectedIndex

            updateSelected()
            notifyListeners()
        }

        // The down arrow wraps from the last index back to 0, and does nothing while values is
        // null.
        binding.downBtn.setOnClickListener {
            values?.let { vals ->
                if (selectedIndex < vals.size - 1)
                    selectedIndex++
                else
                    selectedIndex = 0

                updateSelected()
                notifyListeners()
            }
        }

        binding.picker.setMinValue(0)
        binding.picker.updateTextStyle()
        // The wheel reports its own value as the index, so the list and the wheel range must line
        // up, which setValues ensures.
        binding.picker.setOnValueChangedListener { picker, oldVal, newVal ->
            values?.let {
                selectedIndex = newVal
                valueChangeListener?.changedValueTo(newVal, it[newVal])
            }
        }
    }

    fun setPickerValueChangeListener(listener: CustomPickerValueChangeListener) {
        this.valueChangeListener = listener
    }

    /**
     * [placeholder] is added as an extra option if not null.
     */
    fun setValues(values: List<String>, displayValues: List<String>? = null, placeholder: String? = null) {
        // Both lists are copied so that inserting the placeholder leaves the caller's lists
        // unchanged. Display text defaults to the values themselves.
        val vals = values.toMutableList()
        val displayVals = displayValues?.toMutableList() ?: vals.toMutableList()

        // With values [A, B, C] and placeholder P, the list becomes [P, A, B, C] and maxValue
        // becomes 3, so P sits at index 0.
        if (placeholder != null) {
            displayVals.add(0, placeholder)
            vals.add(0, placeholder)
        }

        this.values = vals
        binding.picker.maxValue = vals.size - 1
        binding.picker.displayedValues = displayVals.toTypedArray()
    }

    fun setSelectedValue(value: String?) {
        // A value that is missing, or not yet loaded, gives index -1. No listener is called for
        // it, because getOrNull finds nothing.
        setSelectedIndex(values?.indexOf(value) ?: - 1)
    }

    fun setSelectedIndex(index: Int) {
        // Listeners hear about the change before the wheel is moved to the new index.
        selectedIndex = index
        notifyListeners()

        updateSelected()
    }

    private fun updateSelected() {
        binding.picker.value = selectedIndex
    }

    private fun notifyListeners() {
        values?.let { vals ->
            vals.getOrNull(selectedIndex)?.let { value ->
                valueChangeListener?.changedValueTo(selectedIndex, value)
            }
        }
    }

    // Workaround for updating the NumberPicker font style through its private selector wheel paint.
    private fun NumberPicker.updateTextStyle() {
        try {
            val selectorWheelPaintField = javaClass.getDeclaredField(NUMBER_PICKER_SELECTOR_WHEEL_PAINT)
            selectorWheelPaintField.isAccessible = true

            (selectorWheelPaintField.get(this) as? Paint)?.apply {
                letterSpacing = NUMBER_PICKER_LETTER_SPACING
            }
        } catch (exception: Exception) {
            Timber.e("CustomPicker something went wrong: ${exception.message}")
        }

        // Forces a redraw so the changed paint spacing is shown.
        invalidate()
    }

    private fun setPickerFont() {
        binding
    }

    companion object {
        private const val NUMBER_PICKER_LETTER_SPACING = 0.18f
        private const val NUMBER_PICKER_SELECTOR_WHEEL_PAINT = "mSelectorWheelPaint"
    }
}
