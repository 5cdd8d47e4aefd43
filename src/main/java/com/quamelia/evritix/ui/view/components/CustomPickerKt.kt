/*
 * Exposes a data-binding attribute that, when set to true, restyles the wheel inside a
 * CustomPicker for the weights log and hides both arrow buttons. It finds the child views by id.
 * It never undoes this styling, so setting the attribute to false leaves any earlier styling in
 * place.
 */
@file:JvmName("CustomPickerKt")

package com.quamelia.evritix.ui.view.components

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.quamelia.evritix.R
import com.shawnlin.numberpicker.NumberPicker

@BindingAdapter("showCustomWeightsPicker")
fun setWeightsWorkoutCustomPickerStyle(view: CustomPicker, shouldShow: Boolean) {
    // False returns early rather than restoring the arrows or the wheel's style.
    if (!shouldShow) return

    view.findViewById<NumberPicker>(R.id.picker)?.apply {
        this.dividerColor = ContextCompat.getColor(context, R.color.black_0)
        this.textSize = resources.getDimension(R.dimen.weights_log_exercise_picker_text_size)
        this.selectedTextSize = resources.getDimension(R.dimen.weights_log_exercise_picker_text_size)
        this.background = ContextCompat.getDrawable(context, R.drawable.background_number_picker)
        // Changes the existing params object in place and does not call setLayoutParams.
        this.layoutParams.width = resources.getDimension(R.dimen.weights_log_exercise_picker_width).toInt()
    }

    view.findViewById<ImageView>(R.id.up_btn)?.visibility = View.GONE
    view.findViewById<ImageView>(R.id.down_btn)?.visibility = View.GONE
}
