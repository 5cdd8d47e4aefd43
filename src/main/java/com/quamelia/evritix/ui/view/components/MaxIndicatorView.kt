/*
 * Draws a max marker through NautilusStyleKit and rotates the whole view to the angle
 * TachometerUtil gives for the highest burn rate seen. The starting rate comes from the
 * maxBurnRate attribute. setMaxBurnRate only lets the value rise, and each rise rotates the view
 * around its center from the old angle to the new one.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.paintcode.NautilusStyleKit
import com.quamelia.evritix.util.TachometerUtil

class MaxIndicatorView @JvmOverloads constructor(context: Context,
                                   attrs: AttributeSet? = null,
                                   defStyle: Int = 0) : View(context, attrs, defStyle) {

    private var maxBurnRate : Float = -1F
    private var degree : Float=0f
    private var boundsRect : RectF?  = null
    private var arrowSize  : PointF? = null
    private val degreesPerValue      = 5.6F

    init {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MaxIndicatorView, defStyle, 0
        )

        // The attribute default of 0 replaces the field's -1, so the view starts at the angle for
        // a rate of 0.
        maxBurnRate = typedArray.getFloat(R.styleable.MaxIndicatorView_maxBurnRate, 0f)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        // Built once, on the first draw, as a square whose side is the view's height.
        if (boundsRect == null) {
            boundsRect = RectF(0f, 0f, height.toFloat(), height.toFloat())
        }

        if (arrowSize == null) {
            val arrowWidth = resources.getDimension(R.dimen.max_indicator_arrow_width)
            val arrowHeight = resources.getDimension(R.dimen.max_indicator_arrow_height)
            arrowSize = PointF(arrowWidth, arrowHeight)
        }

        NautilusStyleKit.drawMaxIndicator(
            canvas,
            boundsRect,
            ContextCompat.getColor(context, R.color.purple),
            boundsRect,
            5F,
            arrowSize
        )

        canvas.restore()
    }

    fun setMaxBurnRate(burnRate: Float, tachometerVersion: TachometerVersion) {
        // A rise must exceed 0.15 to count: with 2.0 stored, 2.2 animates, but 2.1 and any lower
        // value are ignored.
        if (maxBurnRate < burnRate -0.15F){
            animateBurnRate(burnRate , tachometerVersion)
        }
    }

    private fun animateBurnRate(maxBurnRate : Float, tachometerVersion: TachometerVersion) {
        // Cancels any rotation still running before the new one starts.
        clearAnimation()
        // The old angle is read before the field is overwritten below; otherwise both angles would
        // be the same.
        val fromDegree = TachometerUtil.getRotationDegree(this.maxBurnRate, tachometerVersion)
        val toDegree = TachometerUtil.getRotationDegree(maxBurnRate, tachometerVersion)
        this.maxBurnRate = maxBurnRate

        val animation = RotateAnimation(
            fromDegree,
            toDegree,
            width / 2f,
            height / 2f
        )
        animation.run {
            duration = 50
            // Keeps the final angle after the 50 ms run instead of snapping back to the start.
            fillAfter = true
            interpolator = LinearInterpolator()
        }

        startAnimation(animation)
    }
}
