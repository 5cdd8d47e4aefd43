/*
 * Maps progress from 0 to 1 onto the label: it scales down from its top edge by up to diffRatio
 * and shifts by diff minus imageSizeChange.
 */
package com.quamelia.evritix.ui.view.components

import android.widget.TextView

internal class LabelScaleUpdate(
    private val labelView: TextView,
    private val imageSizeChange: Int,
    private val diff: Float,
    private val diffRatio: Float
) : (Float) -> Unit
{
    override fun invoke(scale: Float) {
        labelView.translationY = -imageSizeChange * scale + diff * scale
        val invertedScale = 1.0f - diffRatio * scale
        labelView.pivotY = 0.0f
        labelView.scaleX = invertedScale
        labelView.scaleY = invertedScale
    }
}
