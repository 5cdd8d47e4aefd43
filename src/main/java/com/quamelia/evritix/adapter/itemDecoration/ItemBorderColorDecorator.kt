/*
 * Adds spacing around the cells of a grid and paints border bands into that spacing.
 * getItemOffsets reserves the room for the bands, and onDraw fills it with one paint before the
 * items are drawn. Both methods must agree on the thickness and the flags, or bands overlap the
 * cells or leave gaps.
 */
package com.quamelia.evritix.adapter.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Borders horizontalSpacing thick, in defaultBorderColor, around the cells of a grid of numColumns
 * columns: above each cell, below each cell, and right of each cell but those of the last column,
 * each as its flag asks. The columns keep equal widths.
 */
class ItemBorderColorDecorator(
    private val numColumns: Int,
    private val horizontalSpacing: Int,
    private val hasBottomBorder: Boolean,
    private val hasTopBorder: Boolean,
    private val hasRightBorder: Boolean,
    defaultBorderColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * A single filled paint in the border colour serves every band of every child.
     */
    private val paint = Paint().apply {
        color = defaultBorderColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // The horizontal offsets spread horizontalSpacing * (numColumns - 1) over each cell so the
        // columns keep equal widths. With 3 columns and a spacing of 30, column 0 gets left 0 and
        // right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each gap is then 20 + 10
        // = 30, exactly one band. Integer division can shift a pixel when the spacing does not
        // divide evenly.
        val column = position % numColumns
        if (hasRightBorder) {
            outRect.left = horizontalSpacing * column / numColumns
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / numColumns
        }
        outRect.top = if (hasTopBorder) horizontalSpacing else 0
        outRect.bottom = if (hasBottomBorder) horizontalSpacing else 0
    }

    /**
     * Loops over the attached children only, drawing each band into the offset area next to its
     * child.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val left = child.left.toFloat()
            val right = child.right.toFloat()
            if (hasTopBorder) {
                c.drawRect(left, (child.top - horizontalSpacing).toFloat(), right, child.top.toFloat(), paint)
            }
            if (hasBottomBorder) {
                c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + horizontalSpacing).toFloat(), paint)
            }
            // The last column gets no right band, which matches its zero right offset. The band is
            // stretched over the top and bottom bands so the corners are filled.
            if (hasRightBorder && position % numColumns < numColumns - 1) {
                c.drawRect(
                    right,
                    (child.top - if (hasTopBorder) horizontalSpacing else 0).toFloat(),
                    right + horizontalSpacing,
                    (child.bottom + if (hasBottomBorder) horizontalSpacing else 0).toFloat(),
                    paint
                )
            }
        }
    }
}
