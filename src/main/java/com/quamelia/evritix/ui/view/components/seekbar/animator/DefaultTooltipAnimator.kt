/*
 * Fades a timestamp tooltip in and out and slides it sideways so it sits centred over the time
 * bar's current progress point, kept inside its parent's padded bounds. show and hide each cancel
 * the tooltip's running fade first, so switching between them starts from a fixed alpha instead of
 * stacking animations. move reads laid-out widths and margins, so it gives useful positions only
 * once the tooltip and its parent have been measured.
 */
package com.quamelia.evritix.ui.view.components.seekbar.animator

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.view.components.seekbar.VideoPlayerProgressView
import com.quamelia.evritix.ui.view.components.seekbar.VideoTimebar
import com.quamelia.evritix.ui.view.components.seekbar.VideoTimestamp

class DefaultTooltipAnimator(
    private val showDurationMs: Long = DEFAULT_SHOW_TOOLTIP_DURATION_MS,
    private val hideDurationMs: Long = DEFAULT_HIDE_TOOLTIP_DURATION_MS,
) : VideoPlayerProgressView.TooltipAnimator {

    private val interpolator = AccelerateInterpolator()

    override fun show(tooltip: VideoTimestamp) {
        tooltip.cancelPendingAnimation()
        tooltip.alpha = 0f
        tooltip.show()
        tooltip.animate()
            .setStartDelay(SHOW_TOOLTIP_ANIMATION_DELAY_MS)
            .setInterpolator(interpolator)
            .setDuration(showDurationMs)
            .alpha(1f)
    }

    override fun hide(tooltip: VideoTimestamp) {
        tooltip.cancelPendingAnimation()
        tooltip.show()
        tooltip.alpha = 1f
        // The fade-out waits one second before it starts; a show call in that window cancels it,
        // so a quick return keeps the tooltip visible.
        tooltip.animate()
            .setDuration(hideDurationMs)
            .setStartDelay(HIDE_TOOLTIP_ANIMATION_DELAY_MS)
            .setInterpolator(interpolator)
            .alpha(0f)
            .withEndAction {
                // Alpha goes back to 1 once the view is hidden, so the view is left opaque while
                // gone.
                tooltip.alpha = 1f
                tooltip.hide()
            }
    }

    override fun move(tooltip: VideoTimestamp, timeBar: VideoTimebar) {
        // With zero duration the tooltip keeps its last position.
        if (timeBar.getDuration() == 0L) {
            // No duration to display
            return
        }
        val parent = tooltip.parent as ViewGroup
        val marginLayoutParams = tooltip.layoutParams as ViewGroup.MarginLayoutParams
        // The tooltip's laid-out left edge is the left limit.
        val minX = tooltip.left
        val maxX = parent.width - parent.paddingRight - marginLayoutParams.rightMargin
        val absoluteX = timeBar.getCurrentProgressXOffset() - tooltip.width / 2f
        val absoluteXEnd = absoluteX + tooltip.width
        // Example: width 100, minX 16, maxX 520. Progress at 30 gives absoluteX -20, below 16, so
        // x is 16. Progress at 500 gives 450 to 550, past 520, so x is 420.
        val desiredX: Int = when {
            absoluteX >= minX && absoluteXEnd <= maxX -> absoluteX.toInt()
            absoluteX < minX -> minX
            else -> maxX - tooltip.width
        }
        tooltip.x = desiredX.toFloat()
    }

    private fun TextView.cancelPendingAnimation() {
        animate().cancel()
    }

    companion object {
        private const val SHOW_TOOLTIP_ANIMATION_DELAY_MS = 100L
        private const val HIDE_TOOLTIP_ANIMATION_DELAY_MS = 1_000L

        private const val DEFAULT_SHOW_TOOLTIP_DURATION_MS = 100L
        private const val DEFAULT_HIDE_TOOLTIP_DURATION_MS = 250L
    }
}
