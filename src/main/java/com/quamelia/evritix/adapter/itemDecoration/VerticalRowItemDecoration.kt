package com.quamelia.evritix.adapter.itemDecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves lastItemSpacing below the items of the last row of a grid of columns columns, so the end
 * of the list is not flush with the bottom edge.
 */
class VerticalRowItemDecoration(
    private val lastItemSpacing: Int,
    private val columns: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val lastRow = (state.itemCount - 1) / columns
        outRect.bottom = if (position / columns == lastRow) lastItemSpacing else 0
    }
}
