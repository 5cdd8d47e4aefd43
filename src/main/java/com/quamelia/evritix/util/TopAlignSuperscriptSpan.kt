package com.quamelia.evritix.util

import android.text.TextPaint
import android.text.style.SuperscriptSpan

/**
 * Superscript span that shrinks the text and aligns its top with the surrounding text.
 */
class TopAlignSuperscriptSpan(val shiftPercentage: Float) : SuperscriptSpan() {

    /**
     * Integer divisor, so superscript text is drawn at half size.
     */
    private var fontScale = 2

    /**
     * Ascents are negative: with shiftPercentage 0 and ascents -40 then -20, baselineShift changes
     * by -20, raising the text; 1 gives no shift.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.let { paint ->

            // Measure the ascent of the larger text
            val largeAscent = paint.ascent()

            // Shrink the text size for superscript
            paint.textSize = paint.textSize / fontScale

            // Measure the ascent of the resized text
            val smallAscent = paint.fontMetrics.ascent

            // Adjust the baseline shift to align tops
            paint.baselineShift += (largeAscent - (largeAscent * shiftPercentage) - (smallAscent - (smallAscent * shiftPercentage))).toInt()
        }
    }

    /**
     * Keeps measured size consistent with the shrunken, shifted drawing.
     */
    override fun updateMeasureState(tp: TextPaint) {
        // Use the same shrink/shift logic for measurement
        updateDrawState(tp)
    }
}
