/*
 * Draws a gradient drawable only where a mask drawable has alpha. Both resources must be set
 * before the bounds change, because onBoundsChange rasterizes them at the new size. It then
 * composites mask, then gradient with SRC_IN, into a buffer bitmap that draw copies to the canvas.
 * Setting a resource later has no visible effect until the next bounds change.
 */
package com.quamelia.evritix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

class MaskedGradient : Drawable() {

    /**
     * SRC_IN keeps gradient pixels only where the buffer already has alpha, scaled by that alpha.
     */
    private val paintSrcIn = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * Holds the finished composite, and draw does nothing until this buffer exists.
     */
    private var bufferBitmap: Bitmap? = null
    private var gradientBitmap: Bitmap? = null
    private var drawable: Drawable? = null

    private var maskBitmap: Bitmap? = null
    private var maskDrawable: Drawable? = null

    fun setGradient(context: Context, drawable: Int) {
        this.drawable = ContextCompat.getDrawable(context, drawable)
    }

    fun setMaskResource(context: Context, drawable: Int) {
        maskDrawable = ContextCompat.getDrawable(context, drawable)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val bitmapWidth: Int = bounds.width()
        val bitmapHeight: Int = bounds.height()
        // Zero-size bounds leave the previous bitmaps and buffer in place.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            gradientBitmap?.recycle()
            gradientBitmap = drawable?.toBitmap(bitmapWidth, bitmapHeight)

            // A new ARGB_8888 bitmap starts fully transparent, so only the mask adds alpha before
            // the gradient pass.
            bufferBitmap =
                Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888,
                )
            maskBitmap?.recycle()
            maskBitmap = maskDrawable?.toBitmap(bitmapWidth, bitmapHeight)
            bufferBitmap?.let { redrawBufferCanvas(it) }
        }
    }

    private fun redrawBufferCanvas(bufferBitmap: Bitmap) {
        // If either resource is missing, the buffer stays transparent and nothing shows.
        val maskBitmap = this.maskBitmap ?: return
        val gradientBitmap = this.gradientBitmap ?: return
        val bufferCanvas = Canvas(bufferBitmap)
        // Draws the mask first
        bufferCanvas.drawBitmap(maskBitmap, 0f, 0f, null)
        // Keeps the gradient only where the mask was drawn
        bufferCanvas.drawBitmap(gradientBitmap, 0f, 0f, paintSrcIn)
    }

    override fun draw(canvas: Canvas) {
        bufferBitmap?.let {
            // Copies the precomposed result, so no compositing happens per frame.
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Alpha only affects the gradient pass and appears only after the buffer is redrawn, which
        // happens on a bounds change.
        paintSrcIn.alpha = alpha
    }

    /**
     * Color filters are ignored.
     */
    override fun setColorFilter(p0: ColorFilter?) {}

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"),
    )
    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    /**
     * Width comes from the mask bitmap once bounds have been set, otherwise the Drawable default
     * of -1.
     */
    override fun getIntrinsicWidth(): Int = maskBitmap?.width ?: super.getIntrinsicWidth()

    override fun getIntrinsicHeight(): Int = maskBitmap?.height ?: super.getIntrinsicHeight()
}
