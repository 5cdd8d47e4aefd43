/*
 * Shows a dialog with a number picker over the gender names from a string array, preselected from
 * the argument given to newInstance. Pressing OK reports the chosen index to valueChangeListener
 * and closes the dialog; Cancel only closes it.
 */
package com.quamelia.evritix.ui.view.components

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R

class GenderPickerDialog: DialogFragment() {

    /**
     * A plain field, not stored in the arguments, so it must be set on the instance being shown.
     * When it is null, OK just dismisses.
     */
    var valueChangeListener: NumberPicker.OnValueChangeListener? = null

    companion object {
        const val INITIAL_GENDER_KEY = "initialGenderKey"
        const val genderPickerTag = "gender_picker"

        fun newInstance(initialGender: String): GenderPickerDialog {
            return GenderPickerDialog().apply {
                // Stores the initial gender under INITIAL_GENDER_KEY, the same key onCreateDialog
                // reads.
                arguments = bundleOf(
                    INITIAL_GENDER_KEY to initialGender
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val displayedGenders = resources.getStringArray(R.array.gender_array)

        //Define the genderNumPicker from the NumPicker widget
        val genderNumPicker = NumberPicker(activity)
            .apply {
                tag = genderPickerTag
                minValue = 0
                // One picker index per array entry, so three names give the range 0 to 2.
                maxValue = displayedGenders.size - 1
                //Block focus on the picker's inner text field
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

                //Handle setting the default value
                val initialGenderKey = arguments?.getString(INITIAL_GENDER_KEY)
                val defaultPickerSelection =
                    resources.getStringArray(R.array.gender_array)[0]

                // Maps the initial name to its position in the array; an absent or empty argument
                // selects entry 0. For example, passing the second name in the array gives value
                // 1.
                value = displayedGenders.indexOf(
                    if (initialGenderKey.isNullOrEmpty()) defaultPickerSelection
                    else initialGenderKey
                )

                //Set up the values of the gender list
                displayedValues = displayedGenders
            }

        // Wraps the picker so it sits centered, at its natural size, inside the dialog.
        val genderFrameLayout = FrameLayout(requireActivity()).apply {
            val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )

            addView(genderNumPicker, params)
        }

        //Setup the alert dialog box
        val genderDialog = AlertDialog.Builder(activity).apply {
            setTitle(R.string.gender_picker_title)

            // The listener gets the selected index as both old and new value, so the caller can
            // read the choice from either one and map it back through the same array.
            setPositiveButton(resources.getString(R.string.picker_ok_button)) { _, _ ->
                valueChangeListener?.onValueChange(
                    genderNumPicker,
                    genderNumPicker.value,
                    genderNumPicker.value
                )
                dismiss()
            }
            setNegativeButton(resources.getString(R.string.picker_cancel_button)) { _, _ ->
                dismiss()
            }
            setView(genderFrameLayout)
        }

        return genderDialog.create()
    }

}
