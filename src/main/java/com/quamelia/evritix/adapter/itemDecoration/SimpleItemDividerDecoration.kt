/*
 * Reserves room below every item but the last and draws the divider drawable there. getItemOffsets
 * and onDraw make the same last-item check against state.itemCount. The divider's intrinsic height
 * sets both the gap and the drawn band, so the drawable must report one.
 */
package com.quamelia.evritix.adapter.itemDecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws divider below every item of a vertical list but the last, across the list's padded width.
 */
class SimpleItemDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // The last item gets no offset, so the list ends without a trailing gap.
        outRect.bottom = if (position < state.itemCount - 1) divider.intrinsicHeight else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips children being removed and the last item, which has no gap to draw into.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue

            // The band starts below the child's bottom margin, inside the offset room
            // getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
