package com.quamelia.evritix.adapter.itemDecoration

/**
 * Vertical spacing between the rows of a grid of spanCount columns. With includesEdge the first
 * row also gets it above and every row below, so the last row ends with it too.
 */
class VerticalGridListItemDecoration(spacing: Int, spanCount: Int, includesEdge: Boolean) :
    ItemDecoration(spanCount, spacing, 0, includesEdge, includesEdge, includesEdge)
