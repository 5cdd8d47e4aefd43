/*
 * Limits touch handling to a circle centred in the view whose radius is half the height, so taps
 * in the corners are ignored and only a lift inside the circle triggers a click.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CircleView(context: Context, attributes: AttributeSet) : View(context, attributes)
{
    private val radius get() = height / 2.0f
    private val centerX get() = width / 2.0f
    private val centerY get() = height / 2.0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val dx = it.x - centerX
            val dy = it.y - centerY
            // Comparing squared distances avoids a square root, and a point exactly on the edge
            // counts as inside.
            return if (dx * dx + dy * dy <= radius * radius) {
                if (it.actionMasked == MotionEvent.ACTION_UP) performClick()
                // Without a click listener the touch is not consumed and falls through as before.
                hasOnClickListeners()
            }
            else false
        }
        return false
    }
}
