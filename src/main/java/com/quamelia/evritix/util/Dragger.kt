/*
 * Moves a window-manager view toward a target point by repeatedly reapplying its layout on the
 * main thread. updateDestPoint only stores the point. The callback reads it and reposts itself
 * every 20 ms until stop runs or updateViewLayout throws.
 */
package com.quamelia.evritix.util

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import timber.log.Timber

class Dragger(
    private val windowManager: WindowManager,
    private val barLayoutParams: WindowManager.LayoutParams,
    private val windowTopInset: Int,
    private val view: View,
    private val touchPoint: Point,
    startPoint: Point
) {
    private var currentPoint = startPoint
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * lateinit because the Runnable refers to itself in order to repost.
     */
    private lateinit var callback: Runnable

    init {
        callback = Runnable {
            barLayoutParams.x = currentPoint.x - touchPoint.x
            // Example: point (300, 500), touch offset (20, 10) and inset 60 give x 280 and y 430.
            barLayoutParams.y = currentPoint.y - touchPoint.y - windowTopInset
            try {
                windowManager.updateViewLayout(view, barLayoutParams)
                handler.postDelayed(callback, 20)
            } catch (x: IllegalArgumentException) {
                Timber.e(x)
                stop()
            }
        }
    }

    fun updateDestPoint(point: Point) {
        currentPoint = point
    }

    fun start() {
        handler.post(callback)
    }

    fun stop() {
        handler.removeCallbacks(callback)
    }
}
