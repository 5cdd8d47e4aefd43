/*
 * Builds a focusable popup tooltip showing the given text below an anchor view and returns it so
 * the caller can dismiss it later. Outside touches, the popup's dismiss text and any other
 * dismissal all end in the caller's dismissListener.
 */
package com.quamelia.evritix.viewmodel.jfy.common

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.PopupJrnyTooltipBinding

object SliderTooltipUtils {
    fun showTooltip(
        context: Context,
        textId: Int,
        is15Tablet: Boolean,
        anchoredView: View?,
        boundsCenter: Int?,
        dismissListener: () -> Unit
    ): PopupWindow {
        val tooltipBinding = PopupJrnyTooltipBinding.inflate(LayoutInflater.from(context), null, false)
        tooltipBinding.tooltipText.setText(textId)

        val popupContent = tooltipBinding.root
        val width = context.resources.getDimension(R.dimen.jfy_guest_tooltip_width).toInt()

        val popupWindow = PopupWindow(popupContent, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = R.style.radio_popup_animation_style
        // Outside touches dismiss the popup and are consumed; every other touch passes through to
        // the popup content.
        popupWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss()
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }

        popupWindow.setOnDismissListener {
            dismissListener.invoke()
        }

        // When is15Tablet is set, the popup is centred on boundsCenter rather than on the anchor's
        // midpoint. For example, width 400 and boundsCenter 100 give an x offset of -200+100+20 =
        // -80 and a y offset of 12.
        if (is15Tablet) {
            anchoredView?.let { anchoredView->
                popupWindow.showAsDropDown(
                    anchoredView,
                    -(popupWindow.width * 0.5).toInt() + (boundsCenter ?: 0) + 20, 12
                )
            }
        } else {
            // Otherwise the popup is centred under the anchor: an anchor width of 100 gives
            // -width/2 + 50. With a null anchor the popup is never shown but is still returned.
            anchoredView?.let { anchoredView ->
                popupWindow.showAsDropDown(
                    anchoredView, -(popupWindow.width * 0.5).toInt() + (anchoredView.width * 0.5).toInt(), 4
                )
            }
        }

        tooltipBinding.dismissPopupText.setOnClickListener {
            popupWindow.dismiss()
        }
        return popupWindow
    }
}
