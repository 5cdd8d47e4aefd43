package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.google.android.exoplayer2.text.Cue

/**
 * Shows the player's current subtitle cues in place of its own subtitle view: each line centred
 * near the bottom, white on a rounded dark background.
 */
class RoundedSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0xB3, 0, 0, 0)
    }
    private val padding = textPaint.textSize / 2
    private val cornerRadius = textPaint.textSize / 2
    private val lineRect = RectF()

    private var lines: List<String> = emptyList()

    fun setCues(cues: List<Cue>) {
        lines = cues.mapNotNull { it.text?.toString() }
            .flatMap { it.split('\n') }
            .filter { it.isNotBlank() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineHeight = textPaint.fontSpacing + padding
        var bottom = height - paddingBottom - padding
        // Drawn from the last line upwards, so the cues stay anchored to the bottom edge.
        for (line in lines.asReversed()) {
            val halfWidth = textPaint.measureText(line) / 2 + padding
            lineRect.set(width / 2f - halfWidth, bottom - lineHeight, width / 2f + halfWidth, bottom)
            canvas.drawRoundRect(lineRect, cornerRadius, cornerRadius, backgroundPaint)
            canvas.drawText(line, width / 2f, bottom - padding / 2 - textPaint.descent(), textPaint)
            bottom -= lineHeight + padding / 2
        }
    }
}
