package com.quamelia.library.vay.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

/**
 * A view laid over the camera preview that draws graphics in the coordinates of the analysed
 * camera image. The image is scaled to fill the view (centre crop, as the preview shows it) and
 * mirrored when the source is flipped, as the front camera's image is.
 */
class CameraOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val graphics = ArrayList<CameraOverlayGraphic>()

    var useThinLine: Boolean = false
    var shouldShowCircles: Boolean = true

    var imageWidth: Int = 0
        private set
    var imageHeight: Int = 0
        private set
    private var isImageFlipped = false

    /** The size of the analysed image and whether it is mirrored against the preview. */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        synchronized(graphics) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            isImageFlipped = isFlipped
        }
        postInvalidate()
    }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: CameraOverlayGraphic) {
        synchronized(graphics) { graphics.add(graphic) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(graphics) { graphics.toList() }.forEach { it.draw(canvas) }
    }

    private val scale: Float
        get() = if (imageWidth == 0 || imageHeight == 0) 1f
        else max(width.toFloat() / imageWidth, height.toFloat() / imageHeight)

    /** One thing drawn on the overlay, in image coordinates that translateX/translateY map to the view. */
    abstract class CameraOverlayGraphic(private val overlay: CameraOverlayView) {

        abstract fun draw(canvas: Canvas)

        fun translateX(x: Float): Float {
            val offset = (overlay.imageWidth * overlay.scale - overlay.width) / 2
            val viewX = x * overlay.scale - offset
            return if (overlay.isImageFlipped) overlay.width - viewX else viewX
        }

        fun translateY(y: Float): Float {
            val offset = (overlay.imageHeight * overlay.scale - overlay.height) / 2
            return y * overlay.scale - offset
        }
    }
}
