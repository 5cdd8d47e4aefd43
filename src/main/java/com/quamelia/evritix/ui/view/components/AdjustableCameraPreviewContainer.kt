/*
 * Measures itself as the largest box of the chosen width-to-height ratio that fits the offered
 * size, defaulting to 4:3 in landscape and 3:4 otherwise; with trimming off it measures normally.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View

class AdjustableCameraPreviewContainer(context: Context, attributes: AttributeSet?) :
    View(context, attributes) {

    /**
     * Read once at construction, so later orientation changes do not alter the default ratio.
     */
    private val isLandscape: Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private val RATIO_3_4 = 3.0 / 4.0
    private val RATIO_4_3 = 4.0 / 3.0

    var aspectRatio: Double = if (isLandscape) {
        RATIO_4_3
    } else RATIO_3_4
        set(value) {
            if (value != field) {
                field = value
                parent.requestLayout()
            }
        }

    var shouldTrim: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                parent.requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (shouldTrim) {
            var width = MeasureSpec.getSize(widthMeasureSpec).toDouble()
            var height = MeasureSpec.getSize(heightMeasureSpec).toDouble()

            // Only the spec sizes are used, not their modes. E.g. 1080x1920 at 3/4: 1080/0.75 =
            // 1440 fits, so height becomes 1440; 1920x1080 at 4/3: 1440 exceeds 1080, so width
            // becomes 1080*4/3 = 1440.
            if (width / aspectRatio > height) {
                width = height * aspectRatio
            } else {
                height = width / aspectRatio
            }

            setMeasuredDimension(width.toInt(), height.toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
