/*
 * Draws divider lines over the visible children of a grid RecyclerView, beneath the items. The
 * paint is built lazily on first draw, with the passed size as its stroke width. Each child may
 * get a line along its right edge, along its top edge (first row only) or along its bottom edge
 * (all but the last row).
 */
package com.quamelia.evritix.adapter.itemDecoration.profile

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ProfileBorderDecoration(private val size: Int, val color: Int, val columns: Int) : RecyclerView.ItemDecoration() {

    private val paint: Paint by lazy {
        createPaint()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val layoutManager = parent.layoutManager
        // This local shadows the size property and holds the child count, while the draw helpers
        // still use the stroke size.
        val size = parent.childCount

        // Becomes the item count of the last row when that row is partial. With 3 columns, 7
        // children leave 1, so bottom lines go to children 0 to 5; with 6 children it stays 3, and
        // only children 0 to 2 get one.
        var columns = this.columns
        if (size % columns != 0) {
            columns = size % columns
        }

        layoutManager?.apply {
            for (i in 0 until size) {
                val child = parent.getChildAt(i)

                // Uses the full column count, so the last column of every row gets no right-hand
                // line.
                if ((i + 1) % this@ProfileBorderDecoration.columns != 0) {
                    drawVerticalLine(c, this, child)
                }

                if (i < this@ProfileBorderDecoration.columns) {
                    drawTopLine(c, this, child)
                }

                if (i < size - columns) {
                    drawBottomLine(c, this, child)
                }
            }
        }
    }

    private fun drawTopLine(c: Canvas, layoutManager: RecyclerView.LayoutManager, child: View) {
        c.drawLine(
            layoutManager.getDecoratedLeft(child).toFloat(),
            layoutManager.getDecoratedTop(child).toFloat() + size,
            layoutManager.getDecoratedRight(child).toFloat(),
            layoutManager.getDecoratedTop(child).toFloat() + size,
            paint
        )
    }

    private fun drawBottomLine(c: Canvas, layoutManager: RecyclerView.LayoutManager, child: View) {
        c.drawLine(
            layoutManager.getDecoratedLeft(child).toFloat(),
            layoutManager.getDecoratedBottom(child).toFloat() - size,
            layoutManager.getDecoratedRight(child).toFloat(),
            layoutManager.getDecoratedBottom(child).toFloat() - size,
            paint
        )
    }

    private fun drawVerticalLine(c: Canvas, layoutManager: RecyclerView.LayoutManager, child: View) {
        // size / 2 is integer division, so a 3 px stroke trims 1 px from each end of the line.
        c.drawLine(
            layoutManager.getDecoratedRight(child).toFloat(),
            layoutManager.getDecoratedTop(child).toFloat() + size / 2,
            layoutManager.getDecoratedRight(child).toFloat(),
            layoutManager.getDecoratedBottom(child).toFloat() - size / 2,
            paint
        )
    }

    private fun createPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@ProfileBorderDecoration.color
        style = Paint.Style.STROKE
        strokeWidth = size.toFloat()
    }
}
