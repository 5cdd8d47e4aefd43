package com.quamelia.evritix.ui.view.components

import android.content.Context.WINDOW_SERVICE
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.AutoInclineTooltipContainerBinding
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.metrics.model.AutoResistanceTooltipData
import com.quamelia.evritix.util.extensions.isPreR

/**
 * View that show AutoIncline information
 * in form of a tooltip or short instruction.
 *
 * Should be displayed by calling [show].
 *
 * it can be described as a [PopupWindow] composition with some
 * [Handler]'s to autoClose when needed.
 *
 */
class AutoInclineTooltip(private val fragment: Fragment) : View(fragment.context) {
    companion object {
        /**
         * The tooltip closes by itself 5 s after show. Content appears 100 ms after it is
         * repositioned.
         */
        private const val TOOLTIP_CLOSE_DELAY = 5000L
        private const val TOOLTIP_SHOW_DELAY = 100L
    }
    /**
     * Only when the previous tooltip was the instruction variant does show dismiss it first.
     */
    private var needToShowInstruction: Boolean = false
    private val binding = AutoInclineTooltipContainerBinding.inflate(LayoutInflater.from(context))
    private var dismissHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Not focusable, so the popup never takes focus from the screen behind it.
     */
    internal val popupWindow = android.widget.PopupWindow(
        binding.root,
        WRAP_CONTENT,
        WRAP_CONTENT,
        false
    )
    init {
        configureView()
    }

    private fun configureView() {
        popupWindow.isOutsideTouchable = true
        popupWindow.contentView.setOnClickListener {
            dismiss()
        }
        binding.autoInclineTooltipInstruction.dismissTooltipText.setOnClickListener {
            dismiss()
        }
    }
    /**
     * Order matters: set text and variant, show hidden at the corner, reposition, then arm the
     * auto-close timer.
     */
    fun show(tooltipData: AutoResistanceTooltipData) {
        if(needToShowInstruction) {
            // close the previous instruction and reset the auto close timer
            dismiss()
        }
        configureTooltipText(tooltipData.enable, tooltipData.needToShowInstruction)
        configureTooltipVisibility(tooltipData.needToShowInstruction)
        showPopupAtLocation(tooltipData)
        needToShowInstruction = tooltipData.needToShowInstruction
        dismissHandler?.postDelayed({
            dismiss()
        }, TOOLTIP_CLOSE_DELAY)
    }

    private fun showPopupAtLocation(tooltipData: AutoResistanceTooltipData) {
        // END|BOTTOM makes the x and y offsets distances from the right and bottom screen edges.
        // getTooltipPosition works in those terms.
        popupWindow.showAtLocation(rootView, Gravity.END or Gravity.BOTTOM, 0, 0)
        // Hidden so the popup is never seen at the corner before it is moved.
        popupWindow.contentView.visibility = INVISIBLE
        updatePopupPosition(tooltipData)
    }

    /**
     * Show the popup window at a desired location.
     * First in needed to force a layout calculation and then after the content size
     * is calculated, form its size the location can be calculated, and so
     * the popup window can be reshown with its new location.
     * @param tooltipData A [AutoResistanceTooltipData] with
     * [AutoResistanceTooltipData.rect]
     *
     */
    private fun updatePopupPosition(tooltipData: AutoResistanceTooltipData) {
        val contentView = popupWindow.contentView
        // measuredWidth is only valid after a layout pass. If one is still pending, the position
        // is computed in the listener instead.
        if(ViewCompat.isLaidOut(contentView) && !contentView.isLayoutRequested) {
            val location = getTooltipPosition(tooltipData.rect)
            popupWindow.update(
                location.first,
                location.second,
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            // show the content after a short delay
            Handler(Looper.getMainLooper()).postDelayed(ShowContentRunnable(this), TOOLTIP_SHOW_DELAY)
        } else {
            contentView.addOnLayoutChangeListener(
                object: View.OnLayoutChangeListener {
                    @Suppress("LongParameterList")
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        //First, remove this listener to avoid unwanted calls.
                        view?.removeOnLayoutChangeListener(this)
                        //Update the popup position based on the measured size
                        val location = getTooltipPosition(tooltipData.rect)
                        popupWindow.update(
                            location.first,
                            location.second,
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            ShowContentRunnable(this@AutoInclineTooltip),
                            TOOLTIP_SHOW_DELAY
                        )
                    }
                }
            )
        }
    }

    /**
     * The instruction takes precedence over enable. Each case writes only to its own variant's
     * text.
     */
    private fun configureTooltipText(enable: Boolean, needToShowInstruction: Boolean) {
        when {
            needToShowInstruction -> {
                binding.autoInclineTooltipInstruction.tooltipText.text =
                    fragment.getString(R.string.auto_incline_tooltip)
            }

            enable -> {
                binding.autoInclineTooltip.tooltipText.text =
                    fragment.getString(R.string.auto_incline_on)
            }

            else -> {
                binding.autoInclineTooltip.tooltipText.text =
                    fragment.getString(R.string.auto_incline_off)
            }
        }
    }

    private fun configureTooltipVisibility(needToShowInstruction: Boolean) {
        if(needToShowInstruction) {
            binding.autoInclineTooltipInstruction.root.visibility = VISIBLE
        } else {
            binding.autoInclineTooltip.root.visibility = VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    private fun getScreenAvailableArea(): Pair<Int, Int> {
        // Returns (height, width), in that order. Before R the real display metrics are used; from
        // R the current window bounds.
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager

        return if (isPreR()) {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getRealMetrics(outMetrics)

            val heightPixels = outMetrics.heightPixels
            val widthPixels = outMetrics.widthPixels
            Pair(heightPixels, widthPixels)
        } else {
            // Android 11
            val metrics = windowManager.currentWindowMetrics
            Pair(metrics.bounds.height(), metrics.bounds.width())
        }
    }

    /**
     * Compute the PopupWindow location, offset from the screen edges
     */
    private fun getTooltipPosition(rect: Rect?): Pair<Int, Int> {
        val margin = resources.getDimensionPixelSize(R.dimen.auto_resistance_tooltip_margin)
        val width = resources.getDimensionPixelSize(R.dimen.auto_resistance_metric_width)
        val availableScreenArea = getScreenAvailableArea()
        val popupWndMeasuredWidth = popupWindow.contentView.measuredWidth
        // Screen height 2400, rect.top 1800, margin 16: y = 616, so the popup's bottom is 16px
        // above the rect. A null rect leaves it at the bottom-end corner.
        return rect?.let {
            val y = availableScreenArea.first - it.top + margin
            // center the icon if fullWidth Layout
            val x = if(context.isPhoneLayout) {
                // Centres the popup on rect.right - width/2. Screen 1080, right 900, popup 400,
                // width 200: x = 80, so the popup spans 600 to 1000.
                availableScreenArea.second - it.right -
                        popupWndMeasuredWidth/2 + width/2
            } else {
                // right-side padding
                availableScreenArea.second - it.right - margin
            }
            Pair(x, y)
        } ?: Pair(0, 0)
    }

    /**
     * Dismiss popupWindow manually and it auto-close related Handlers
     */
    fun dismiss() {
        popupWindow.dismiss()
        // Clears every pending auto-close, so an earlier timer cannot close a later tooltip.
        dismissHandler?.removeCallbacksAndMessages(null)
        // hide both tooltip variants
        binding.autoInclineTooltip.root.visibility = GONE
        // Both variants are hidden so the next show makes only one visible.
        binding.autoInclineTooltipInstruction.root.visibility = GONE
    }
}
