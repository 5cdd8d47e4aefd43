package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.quamelia.evritix.ui.paintcode.NautilusStyleKit

/**
 * The tachometer's outer ring: NautilusStyleKit's fading ring round the square that the view's
 * height gives, stroked at 6% of that side (36 px on a 600 px dial).
 */
class TachOuterRing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = height.toFloat()
        val rect = RectF(0f, 0f, side, side)
        NautilusStyleKit.drawTachometerOuterRing(canvas, rect, side * RING_WIDTH_FRACTION, rect, false)
    }

    private companion object {
        const val RING_WIDTH_FRACTION = 0.06f
    }
}
