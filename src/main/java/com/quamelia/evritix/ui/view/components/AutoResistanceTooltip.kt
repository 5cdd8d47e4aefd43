/*
 * Shows a short-lived popup tooltip next to a screen rectangle, in one of two variants: an on/off
 * status for auto resistance, or a longer instruction with its own dismiss text. show fills in the
 * text, makes one variant visible and opens the popup invisibly at the bottom-end corner. It then
 * moves the popup once the content has a measured width and reveals it after a short delay. A
 * main-thread handler closes it after five seconds unless dismiss runs first. dismiss hides both
 * variants, so the next show starts from a clean state.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.PopupWindow

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.AutoResistanceTooltipContainerBinding
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.metrics.model.AutoResistanceTooltipData
import com.quamelia.evritix.util.extensions.isPreR

class AutoResistanceTooltip(private val fragment: Fragment) : View(fragment.context) {

    /**
     * Inflated once and reused for every show; the popup below wraps its root, so both work on the
     * same views.
     */
    private var binding: AutoResistanceTooltipContainerBinding =
        AutoResistanceTooltipContainerBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds only the auto-close callback, so dismiss can clear everything queued on it.
     */
    private var dismissHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Records whether the last tooltip shown was the instruction variant; show reads it before
     * overwriting it.
     */
    private var needToShowInstruction: Boolean = false

    /**
     * Created not focusable, so it does not take input focus from the window behind it.
     */
    private var popupWindow =
        PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, false)

    init {
        configureView()
    }

    private fun configureView() {
        popupWindow.isOutsideTouchable = true
        // A tap anywhere on the tooltip content closes it, and the instruction's dismiss text does
        // the same.
        popupWindow.contentView.setOnClickListener {
            dismiss()
        }
        binding.autoResistanceTooltipInstruction.dismissTooltipText.setOnClickListener {
            dismiss()
        }
    }

    fun show(tooltipData: AutoResistanceTooltipData) {
        // Closes the previous tooltip here only if it was the instruction variant, before the new
        // content is set.
        if (needToShowInstruction) {
            dismiss()
        }
        configureTooltipText(tooltipData.enable, tooltipData.needToShowInstruction)
        configureTooltipVisibility(tooltipData.needToShowInstruction)
        showPopupAtLocation(tooltipData)
        needToShowInstruction = tooltipData.needToShowInstruction
        // Auto-close after TOOLTIP_CLOSE_DELAY (5000 ms); an earlier dismiss removes this
        // callback.
        dismissHandler?.postDelayed({
            dismiss()
        }, TOOLTIP_CLOSE_DELAY)
    }

    private fun showPopupAtLocation(tooltipData: AutoResistanceTooltipData) {
        // Opened at offset 0,0 first because the content's measured width, which positioning
        // needs, exists only after the popup is shown and laid out.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM or Gravity.END, 0, 0)
        // Kept invisible until it has been moved, so it is never seen sitting in the corner.
        popupWindow.contentView.visibility = View.INVISIBLE
        updatePopupPosition(tooltipData)
    }

    private fun updatePopupPosition(tooltipData: AutoResistanceTooltipData) {
        val popupView = popupWindow.contentView

        // Fast path for content that already has a valid layout, as when the same popup is shown
        // again; otherwise the position is computed in the first layout callback.
        if (ViewCompat.isLaidOut(popupView) && !popupView.isLayoutRequested) {
            // View has been laid out, update top/right parameters
            val newPosition = getTooltipPosition(tooltipData.rect)
            popupWindow.update(newPosition.first, newPosition.second, WRAP_CONTENT, WRAP_CONTENT)

            // The short delay lets the position update take effect before the content becomes
            // visible.
            Handler(Looper.getMainLooper()).postDelayed({
                popupWindow.contentView.visibility = View.VISIBLE
            }, TOOLTIP_SHOW_DELAY)
        } else {
            // View has not been laid out yet, add a layout change listener to get notified of a layout
            popupView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Remove this listener to prevent it from being called multiple times
                    v.removeOnLayoutChangeListener(this)

                    // Update top/right parameters
                    val position = getTooltipPosition(tooltipData.rect)
                    popupWindow.update(
                        position.first,
                        position.second,
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                    )

                    Handler(Looper.getMainLooper()).postDelayed({
                        popupWindow.contentView.visibility = View.VISIBLE
                    }, TOOLTIP_SHOW_DELAY)
                }
            })
        }
    }

    private fun configureTooltipText(enable: Boolean, needToShowInstruction: Boolean) {
        // The instruction text takes priority over the enable flag; the on/off text goes into the
        // other variant's text view.
        if (needToShowInstruction) {
            binding.autoResistanceTooltipInstruction.tooltipText.setText(fragment.getString(R.string.auto_resistance_tooltip))
        } else if (enable) {
            binding.autoResistanceTooltip.tooltipText.setText(fragment.getString(R.string.auto_resistance_on))
        } else {
            binding.autoResistanceTooltip.tooltipText.setText(fragment.getString(R.string.auto_resistance_off))
        }
    }

    private fun configureTooltipVisibility(needToShowInstruction: Boolean) {
        if (needToShowInstruction) {
            binding.autoResistanceTooltipInstruction.root.visibility = View.VISIBLE
        } else {
            binding.autoResistanceTooltip.root.visibility = View.VISIBLE
        }
    }

    /**
     * Returns (height, width) in pixels: the full real display size before Android R, and the
     * current window bounds from R onward.
     */
    private fun getScreenAvailableArea(): Pair<Int, Int> {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (isPreR()) {
            val display: Display = wm.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getRealMetrics(displayMetrics)
            Pair(displayMetrics.heightPixels, displayMetrics.widthPixels)
        } else {
            val availableAreaMetrics: WindowMetrics = wm.currentWindowMetrics
            Pair(
                availableAreaMetrics.bounds.height(),
                availableAreaMetrics.bounds.width(),
            )
        }
    }

    /**
     * Returns (x, y) offsets for popupWindow.update, measured inward from the bottom and end edges
     * because the popup was opened with BOTTOM|END gravity. Example: height 2400, rect.top 2000
     * and offset 16 give y = 416, so the tooltip's bottom sits 16 px above the rect. On a phone
     * with width 1080, rect.right 600, tooltip width 200 and metric width 120, x = 1080 - 600 -
     * 100 + 60 = 440, which centers the tooltip on a metric-wide span ending at rect.right.
     * Otherwise x = 464, putting its right edge 16 px past rect.right. A null rect gives (0, 0).
     */
    private fun getTooltipPosition(rect: Rect?): Pair<Int, Int> {
        val offset = resources.getDimensionPixelSize(R.dimen.auto_resistance_tooltip_margin)
        val metricWidth = resources.getDimensionPixelSize(R.dimen.auto_resistance_metric_width)
        val availableScreenArea = getScreenAvailableArea()
        // This is zero until the content has been measured, which is why callers wait for layout.
        val tooltipWidth = popupWindow.contentView.measuredWidth
        return if (rect != null) {
            val top = availableScreenArea.first - rect.top + offset
            val right = if (context.isPhoneLayout) {
                availableScreenArea.second - rect.right - tooltipWidth / 2 + metricWidth / 2
            } else {
                availableScreenArea.second - rect.right - offset
            }

            Pair(right, top)
        } else {
            Pair(0, 0)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
        // Cancels any pending auto-close, so an old timer does not cut short a tooltip shown
        // later.
        dismissHandler?.removeCallbacksAndMessages(null)
        // Both variants are set to GONE so that configureTooltipVisibility can make just one of
        // them visible next time.
        binding.autoResistanceTooltip.root.visibility = View.GONE
        binding.autoResistanceTooltipInstruction.root.visibility = View.GONE
    }

    companion object {

        private const val TOOLTIP_CLOSE_DELAY = 5000L
        private const val TOOLTIP_SHOW_DELAY = 100L
    }
}
