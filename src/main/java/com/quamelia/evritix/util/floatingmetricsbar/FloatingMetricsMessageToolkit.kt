package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.data.BarPlacementInfo

import kotlin.math.max

/**
 * Message popup with a top and a bottom arrow that points at one metric of the bar, and closes
 * itself after AUTO_CLOSE_MILLIS.
 */
class FloatingMetricsMessageToolkit(context: Context)
    : BaseFloatingMetricsViewHelper<View>(context, R.layout.overlay_metric_message) {

    private val container by id<View>(R.id.floating_message_container)
    private val messageView by id<TextView>(R.id.depend_text_metric_view)
    private val popupArrowTop by id<ImageView>(R.id.image_triangle_top)
    private val popupArrowBottom by id<ImageView>(R.id.image_triangle_bottom)
    private val autoCloseRunnable = Runnable { dismiss() }

    fun show(relatedMetricRect: Rect, barRect: BarPlacementInfo, messageId: Int) {
        // Cancel the pending auto-close so showing again restarts the full timeout.
        rootView.removeCallbacks(autoCloseRunnable)
        messageView.setText(messageId)
        // Default to the arrow below the message; a previous show may have flipped it to the top.
        popupArrowTop.visibility = View.GONE
        popupArrowBottom.visibility = View.VISIBLE
        show()
        container.requestLayout()
        // Heights and widths are only valid after a completed layout; otherwise positioning waits
        // for the next layout pass.
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            val containerHeight = container.height
            val popupTop: Int

            // If there is no room above the metric, place the message below it with the arrow on top
            if (containerHeight > relatedMetricRect.top) {
                popupArrowTop.visibility = View.VISIBLE
                popupArrowBottom.visibility = View.GONE
                popupTop = relatedMetricRect.bottom
            } else {
                popupTop = relatedMetricRect.top - containerHeight
            }

            container.translationY = popupTop.toFloat()
            // Center the message over the metric, but never let it start left of the bar
            val idealPopupTextLeft = relatedMetricRect.centerX() - (messageView.width / 2)
            val translateLeft = max(idealPopupTextLeft, barRect.x).toFloat()
            messageView.translationX = translateLeft
            // Then, we will place the arrow back on top of the metric bar
            var arrowOffset = translateLeft
            // This shift cancels the clamp, so the arrow offset always equals idealPopupTextLeft.
            // Example: centerX 100, message width 300 gives -50; with barRect.x 20 the message
            // sits at 20 and the arrow at 20 - 70 = -50.
            if (barRect.x > idealPopupTextLeft) {
                arrowOffset -= (barRect.x - idealPopupTextLeft).toFloat()
            }
            popupArrowTop.translationX = arrowOffset
            popupArrowBottom.translationX = arrowOffset
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Run only once per show, so later layouts of the container do not reposition
                    // it again.
                    view.removeOnLayoutChangeListener(this)
                    val containerHeight = view.height
                    val popupTop: Int

                    // If there is no room above the metric, place the message below it with the arrow on top
                    if (containerHeight > relatedMetricRect.top) {
                        popupArrowTop.visibility = View.VISIBLE
                        popupArrowBottom.visibility = View.GONE
                        popupTop = relatedMetricRect.bottom
                    } else {
                        popupTop = relatedMetricRect.top - containerHeight
                    }

                    container.translationY = popupTop.toFloat()
                    // Center the message over the metric, but never let it start left of the bar
                    val idealPopupTextLeft = relatedMetricRect.centerX() - (messageView.width / 2)
                    val translateLeft = max(idealPopupTextLeft, barRect.x).toFloat()
                    messageView.translationX = translateLeft
                    // Then, we will place the arrow back on top of the metric bar
                    var arrowOffset = translateLeft
                    if (barRect.x > idealPopupTextLeft) {
                        arrowOffset -= (barRect.x - idealPopupTextLeft).toFloat()
                    }
                    popupArrowTop.translationX = arrowOffset
                    popupArrowBottom.translationX = arrowOffset
                }
            })
        }
        // Posted on both paths, so the timeout counts from the show call, not from layout.
        rootView.postDelayed(autoCloseRunnable, AUTO_CLOSE_MILLIS)
    }

    override fun dismiss() {
        // Drop the pending close so it cannot dismiss a later show early.
        rootView.removeCallbacks(autoCloseRunnable)
        super.dismiss()
    }

    companion object {
        private const val AUTO_CLOSE_MILLIS = 5000L
    }
}
