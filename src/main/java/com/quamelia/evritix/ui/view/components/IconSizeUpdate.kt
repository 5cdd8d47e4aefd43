/*
 * Applies each animated size, truncated to whole pixels, as the icon's layout width and height.
 */
package com.quamelia.evritix.ui.view.components

import android.widget.ImageView

internal class IconSizeUpdate(private val image: ImageView) : (Float) -> Unit {
    override fun invoke(size: Float) {
        image.layoutParams = image.layoutParams.apply {
            width = size.toInt()
            height = size.toInt()
        }
    }
}
