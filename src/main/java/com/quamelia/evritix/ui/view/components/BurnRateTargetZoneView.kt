/*
 * Draws a tinted image that can be clipped to a rectangle given in window coordinates, converting
 * that rectangle into the view's local coordinates on every draw.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

class BurnRateTargetZoneView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    attrsRes: Int = 0
) : AppCompatImageView(context, attributeSet, attrsRes) {

    /**
     * Clip rect in global coordinates; null means drawing is not clipped.
     */
    private var globalClipRect: Rect? = null
    private var locaClipRect = Rect()
    private val globalViewRect = Rect()
    private val localRect = Rect()

    fun setColorRes(@ColorRes colorId: Int) {
        setColor(ContextCompat.getColor(context, colorId))
    }

    fun setColor(@ColorInt color: Int) {
        imageTintList = ColorStateList.valueOf(color)
        invalidate()
    }

    fun setClipRect(rect: Rect) {
        globalClipRect = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        globalClipRect?.let { globalRect ->
            getGlobalVisibleRect(globalViewRect)
            getLocalVisibleRect(localRect)

            // The offset maps local to global positions, e.g. global left 200 with local left 0
            // gives 200, so a clip left of 250 becomes local 50.
            val xOffset = globalViewRect.left - localRect.left
            val yOffset = globalViewRect.top - localRect.top

            locaClipRect.also {
                it.left = globalRect.left - xOffset
                it.top = globalRect.top - yOffset
                it.right = globalRect.right - xOffset
                it.bottom = globalRect.bottom - yOffset
            }.also {
                canvas.clipRect(it)
            }
        }
        // The clip is applied before the image draws, so only the image area inside the rectangle
        // is shown.
        super.onDraw(canvas)
    }
}
