/*
 * Draws a rounded border that sits inside the view, inset by half its stroke. Its look is read
 * from attributes once at construction, and only searching changes later, through setSearching.
 * While searching and attached to a window, a ValueAnimator moves angle from 0 to 360 each lap and
 * invalidates, and onDraw turns the sweep gradient built in onSizeChanged by that angle. Detaching
 * cancels the animator, and attaching starts it again if searching is still set.
 */
package com.quamelia.evritix.ui.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.quamelia.evritix.R

/**
 * A rounded rectangle border. While searching, its colour sweeps round the rectangle once every
 * lapDuration milliseconds, fading into fadeColor behind; otherwise it is drawn in color alone.
 */
class SpinningRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val borderWidth: Float
    private val color: Int
    private val fadeColor: Int
    private val cornerRadius: Float
    private val lapDuration: Long
    private var searching: Boolean

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val borderRect = RectF()
    private val shaderMatrix = Matrix()
    private var sweep: SweepGradient? = null
    private var angle = 0f
    private var animator: ValueAnimator? = null

    init {
        // Defaults apply where an attribute is missing: a 4 px border, white, a transparent fade,
        // square corners and a 2000 ms lap.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SpinningRectangleView, defStyleAttr, 0)
        borderWidth = a.getDimension(R.styleable.SpinningRectangleView_borderWidth, 4f)
        color = a.getColor(R.styleable.SpinningRectangleView_color, Color.WHITE)
        fadeColor = a.getColor(R.styleable.SpinningRectangleView_fadeColor, Color.TRANSPARENT)
        cornerRadius = a.getDimension(R.styleable.SpinningRectangleView_cornerRadius, 0f)
        lapDuration = a.getInteger(R.styleable.SpinningRectangleView_lapDuration, 2000).toLong()
        searching = a.getBoolean(R.styleable.SpinningRectangleView_searching, false)
        a.recycle()
        paint.strokeWidth = borderWidth
    }

    fun getBorderWidth(): Float = borderWidth

    fun setSearching(searching: Boolean) {
        // A repeated value returns here, so a running lap is not restarted.
        if (this.searching == searching) return
        this.searching = searching
        updateAnimation()
        invalidate()
    }

    private fun updateAnimation() {
        // Starts only while attached and only if no animator exists, so calls from setSearching
        // and onAttachedToWindow never start a second one.
        if (searching && isAttachedToWindow) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 360f).apply {
                    duration = lapDuration
                    repeatCount = ValueAnimator.INFINITE
                    // A linear curve turns the border at a steady speed: with a 2000 ms lap, angle
                    // grows by 90 degrees every 500 ms.
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        angle = it.animatedValue as Float
                        invalidate()
                    }
                    start()
                }
            }
        } else {
            animator?.cancel()
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the sweep for a view that was set searching while detached, or that was detached
        // and attached again.
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Colours run clockwise from fadeColor to color, so the full colour leads as the gradient
        // turns and the fade trails behind it.
        sweep = SweepGradient(w / 2f, h / 2f, intArrayOf(fadeColor, color), null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the rectangle's edge, so a 4 px border on a 100 by 50 view uses
        // the rectangle from 2,2 to 98,48.
        val inset = borderWidth / 2
        borderRect.set(inset, inset, width - inset, height - inset)
        if (searching) {
            shaderMatrix.setRotate(angle, width / 2f, height / 2f)
            sweep?.setLocalMatrix(shaderMatrix)
        }
        // A shader is drawn with the paint's alpha, so the paint stays opaque while it sweeps.
        paint.shader = if (searching) sweep else null
        paint.color = if (searching) Color.BLACK else color
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint)
    }
}
