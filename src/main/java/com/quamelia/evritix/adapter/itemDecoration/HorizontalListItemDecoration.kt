package com.quamelia.evritix.adapter.itemDecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: edgeSpacing before the first and after the last item, itemSpacing
 * between two items.
 */
class HorizontalListItemDecoration(
    private val itemSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        outRect.left = if (position == 0) edgeSpacing else 0
        outRect.right = if (position == state.itemCount - 1) edgeSpacing else itemSpacing
    }
}
