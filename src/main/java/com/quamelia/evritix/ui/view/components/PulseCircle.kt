/*
 * Draws one stroked circle at the center of the view; callers change its radius and alpha to
 * animate a pulse, and every change redraws it.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R

class PulseCircle : View {
    private val paint = Paint()
    /**
     * Radius in pixels, 8 until updateRadius is called.
     */
    private var radius: Int = 8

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

    /**
     * Every constructor calls this, so the paint is set up however the view is created.
     */
    private fun init() {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.resources.getDimension(R.dimen.hal_ring_stroke_width)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.light_blue_two)
    }

    fun updateRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    fun updateAlpha(alpha: Int) {
        // Alpha runs from 0 to 255 and applies to the color set in init.
        this.paint.alpha = alpha
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The center comes from the current size. The radius is not limited, so for example a 60
        // by 60 view with radius 40 clips the circle at its edges.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            radius.toFloat(),
            paint
        )
        canvas.restore()
    }
}
