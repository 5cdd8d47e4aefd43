/*
 * A seek bar that accepts a gesture only when it starts within 50 pixels of the thumb drawable's
 * bounds.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A subclass of [SeekBar], that allows us to declare a larger touchable area for the thumb.
 */
class VideoPlayerSeekBar(context: Context, attributes: AttributeSet) :
    AppCompatSeekBar(context, attributes) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val bounds = thumb.bounds
            val thumbZoneRect =
                Rect(bounds.left - 50, bounds.top - 50, bounds.right + 50, bounds.bottom + 50)

            // Thumb bounds of 100 to 140 horizontally give a zone from 50 to 190. Returning false
            // on ACTION_DOWN declines the whole gesture, so this view receives none of its later
            // events.
            return if (thumbZoneRect.contains(event.x.toInt(), event.y.toInt())) {
                super.onTouchEvent(event)
            } else {
                false
            }
        }
        return super.onTouchEvent(event)
    }
}
