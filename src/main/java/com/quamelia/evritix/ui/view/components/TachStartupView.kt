/*
 * Draws a tachometer and animates its value from 0 up to 100 and back down to 0.
 * runStartupAnimation builds two integer animators through getAnimator. Each animation frame
 * writes the value through setTargetBurnRate, which invalidates the view, and onDraw then passes
 * the current value to NautilusStyleKit.drawTachometerStartAndroid. The decrease starts 500 ms
 * after the completion listener on the increase fires. The square draw bounds are rebuilt after
 * each measure pass, while the dash and gap lengths are loaded once at construction.
 */
package com.quamelia.evritix.ui.view.components

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.ui.paintcode.NautilusStyleKit
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.ConversionUtil

/**
 * Displays the tachometer sweeping from 0-100 and back.
 */
class TachStartupView : View {

    /**
     * Main-looper handler that posts the delayed start of the decrease animator, so that start
     * always runs on the UI thread.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * Dash and gap lengths in pixels, set once by init and passed unchanged to every draw.
     */
    private var tachDash = 0f
    private var tachGap = 0f

    /**
     * Current sweep value, which stays within 0 to 100 while the animators run; onDraw reads it.
     */
    private var targetBurnRate = 0f

    /**
     * Square drawing bounds; stays null until a draw happens with non-zero height, and onMeasure
     * sets it back to null.
     */
    private var rect: RectF? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Get configured tach dash and gap
        val tachDashTypedValue = TypedValue()
        val tachGapTypedValue = TypedValue()

        // The dimensions are read as raw floats and treated as dp, so the conversion below applies
        // screen density exactly once.
        resources.getValue(R.dimen.tach_dash, tachDashTypedValue, true)
        resources.getValue(R.dimen.tach_gap, tachGapTypedValue, true)

        tachDash = ConversionUtil.convertDpToPixels(tachDashTypedValue.float, resources)
        tachGap = ConversionUtil.convertDpToPixels(tachGapTypedValue.float, resources)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the height is used, so the square sits at the top-left corner: a height of 300
        // gives a 300 by 300 rect whatever the width. While the height is 0, the rect stays null.
        if (rect == null && height > 0) {
            rect = RectF(0f, 0f, height.toFloat(), height.toFloat())
        }

        // Draws tachometer
        NautilusStyleKit.drawTachometerStartAndroid(
            canvas,
            rect,
            ContextCompat.getColor(context, R.color.light_blue_two),
            rect,
            tachDash,
            tachGap,
            targetBurnRate
        )
        val behavior = NautilusStyleKit.ResizingBehavior.Stretch
    }

    /**
     * Starts tachometer startup animation
     */
    fun runStartupAnimation() {
        // Each animator runs for 900 ms, so one full cycle takes about 900 + 500 + 900 = 2300 ms.
        val tachIncrease = getAnimator(0, 100)
        val tachDecrease = getAnimator(100, 0)

        tachIncrease.addListener(AnimationCompleteListener {
            // The 500 ms delay holds the tachometer at 100 before the sweep back down starts.
            animationHandler.postDelayed(
                { tachDecrease.start() },
                500L
            )
        })

        tachIncrease.start()
    }

    /**
     * Get's tachometer increase or decrease animator
     */
    private fun getAnimator(start: Int, end: Int): Animator {
        // ofInt steps through whole numbers, so the burn rate only ever takes integral values,
        // converted to float.
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 900L
        animator.addUpdateListener { valueAnimator ->
            setTargetBurnRate(
                (valueAnimator.animatedValue as Int).toFloat()
            )
        }
        return animator
    }

    /**
     * Sets tachometer target burn rate
     */
    private fun setTargetBurnRate(targetBurnRate: Float) {
        this.targetBurnRate = targetBurnRate
        // Schedules onDraw, so each animation frame produces one redraw.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces onDraw to rebuild the rect from the height that the latest measure pass produced.
        rect = null
    }
}
