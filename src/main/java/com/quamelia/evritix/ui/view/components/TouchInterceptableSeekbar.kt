package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Extension of a Seekbar that allows you to control whether or not it will intercept all touches.
 */
class TouchInterceptableSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var interceptedTouchListener: InterceptedTouchListener? = null

    var interceptTouch = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While intercepting, the listener hears every event of the gesture and the parent is not
        // asked to hold off. super still handles the event in both branches.
        if (interceptTouch) {
            interceptedTouchListener?.onSeekbarTouchIntercepted()
        } else {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stop the parent from intercepting further `MotionEvent`s
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // The action is complete so disable the intercept request
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        super.onTouchEvent(event)
        // Always claims the event, so this view keeps receiving the rest of the gesture even when
        // super declines it.
        return true
    }

    interface InterceptedTouchListener {
        fun onSeekbarTouchIntercepted()
    }
}
