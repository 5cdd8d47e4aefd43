package com.quamelia.evritix.adapter.itemDecoration

/**
 * Horizontal spacing between the columns of a grid of spanCount columns, keeping the columns equal
 * in width. With includesEdge the outer sides get it as well.
 */
class HorizontalGridListItemDecoration(spacing: Int, spanCount: Int, includesEdge: Boolean) :
    ItemDecoration(spanCount, 0, spacing, includesEdge, includesEdge, includesEdge)
