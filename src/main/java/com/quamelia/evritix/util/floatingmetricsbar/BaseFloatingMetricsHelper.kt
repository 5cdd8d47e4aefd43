package com.quamelia.evritix.util.floatingmetricsbar

import android.graphics.Insets
import android.graphics.PixelFormat
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

open class BaseFloatingMetricsHelper {

    companion object {
        const val ANCHOR_LIMIT = 40
    }

    /**
     * Overlay window that never takes focus, so key input keeps going to the app underneath.
     * TRANSLUCENT lets transparent pixels of the bar show through.
     */
    protected open fun createDefaultLayoutParams(): LayoutParams =
            LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            ).apply {
                // 0 turns off window enter and exit animations, so the overlay appears and
                // disappears at once.
                windowAnimations = 0
                // Anchored to the top-start corner, so x and y offsets count from there.
                gravity = Gravity.TOP or Gravity.START
            }

    protected fun getScreenAvailableArea(windowManager: WindowManager): Rect {
        //Get available display measures
        val bounds = runCatching {
            // Current window metrics, when available
            windowManager.currentWindowMetrics.bounds
        }.getOrElse {
            // Fall back to the real display metrics
            DisplayMetrics().run {
                // currentWindowMetrics exists only from API 30. On older devices the call throws
                // and this path uses the full real display size instead.
                windowManager.defaultDisplay.getRealMetrics(this)
                Rect(0, 0, widthPixels, heightPixels)
            }
        }

        // Example: bounds 1920x1080 with a 48 px bottom bar and no other insets gives Rect(0, 0,
        // 1920, 1032).
        val insets = getWindowInsets(windowManager)

        // Calculate the bounds without taking into account the system bars
        return Rect(
                bounds.left + insets.left,
                bounds.top + insets.top,
                bounds.right - insets.right,
                bounds.bottom - insets.bottom
        )
    }

    // Get the system bar insets, or no insets if they can't be read
    protected fun getWindowInsets(windowManager: WindowManager) =
        runCatching {
            // Same API 30 limit. With Insets.NONE the available area equals the full bounds.
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
        }.getOrElse {
            // Backwards compatibility
            Insets.NONE
        }
}
