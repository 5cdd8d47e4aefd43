/*
 * Shows a short message as a Toast, using the snackbar-style layout, near the top of the screen at
 * full width. The icon and action views are shown only when asked for. Padding, margins and
 * offsets are converted from dp except the vertical offset.
 */
@file:JvmName("CustomToastKt")

package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setMargins
import com.quamelia.evritix.databinding.JhtSnackbarCommonBinding
import com.quamelia.evritix.util.ConversionUtil.Companion.dpToPx

fun Context.showCustomToast(
    message: String,
    showIcon: Boolean = false,
    showAction: Boolean = false
) {
    val paddingHorizontal = dpToPx(16f)
    val paddingVertical = dpToPx(11f)
    // Used only to size the margins below, which makes them equal to 20 dp.
    val radius = dpToPx(20f).toFloat()

    val toast = Toast(this)

    val binding = JhtSnackbarCommonBinding.inflate(LayoutInflater.from(this))

    binding.tvMessage.text = message

    binding.ivPromptIcon.isVisible = showIcon

    binding.tvAction.isVisible = showAction

    val layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val margins = radius.toInt()

    layoutParams.setMargins(margins)

    binding.root.layoutParams = layoutParams

    binding.root.setPadding(
        paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
    )

    // Toast offsets are in pixels, so the 100-pixel gap from the top changes on screen with the
    // display's density.
    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 100)

    toast.view = binding.root

    toast.show()
}
