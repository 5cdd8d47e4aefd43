package com.quamelia.evritix.service.overlay

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager

/**
 * Unfocusable, non-modal window anchored top-left, so touches outside it reach windows behind.
 */
internal fun getTransparentOverlayParams(
	layoutType: Int,
) = WindowManager.LayoutParams(
    5,
    2500,
    layoutType,
    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
    PixelFormat.TRANSPARENT,
).also {
    it.gravity = Gravity.TOP or Gravity.LEFT
}
