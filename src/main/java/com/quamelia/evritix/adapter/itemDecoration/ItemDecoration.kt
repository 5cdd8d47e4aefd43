/*
 * Sets grid spacing offsets for RecyclerView items, splitting the horizontal spacing across
 * columns so each column gets the same total inset. Only three combinations of the include flags
 * set offsets; any other combination leaves outRect as received.
 */
package com.quamelia.evritix.adapter.itemDecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class ItemDecoration(
    private val spanCount: Int,
    protected val spacingVertical: Int,
    protected val spacingHorisontal: Int,
    private val includeSides: Boolean,
    private val includeTop: Boolean,
    private val includeBottom: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(
        spanCount: Int,
        spacing: Int,
        includeSides: Boolean,
        includeTop: Boolean,
        includeBottom: Boolean
    ): this(spanCount, spacing, spacing, includeSides, includeTop, includeBottom)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        // Assumes each item takes one span and rows fill left to right from position 0.
        val column = position % spanCount // item column

        if (includeSides && includeBottom && includeTop) {
            // Spacing 30 over 3 columns gives left/right of 30/10, 20/20 and 10/30, so the outer
            // edges get the full spacing and each inner gap sums to 30.
            outRect.left = spacingHorisontal - column * spacingHorisontal / spanCount
            outRect.right = (column + 1) * spacingHorisontal / spanCount
            if (position < spanCount) {
                outRect.top = spacingVertical
            }
            outRect.bottom = spacingVertical
        } else if (!includeSides && !includeBottom && !includeTop) {
            // The same numbers without sides give 0/20, 10/10 and 20/0, so the outer edges stay
            // flush and the inner gaps still sum to 30.
            outRect.left = spacingHorisontal * column / spanCount
            outRect.right = spacingHorisontal - (column + 1) * spacingHorisontal / spanCount
            // Only rows after the first get top spacing.
            if (position >= spanCount) {
                outRect.top = spacingVertical
            }
        } else if (!includeSides && includeTop && includeBottom) {
            outRect.left = spacingHorisontal * column / spanCount
            outRect.right = spacingHorisontal - (column + 1) * spacingHorisontal / spanCount
            if (position < spanCount) {
                outRect.top = spacingVertical
            }
            outRect.bottom = spacingVertical
        }
    }
}
