/*
 * Makes the tooltip's popup content visible after its position has been updated.
 */
package com.quamelia.evritix.ui.view.components

import android.view.View

internal class ShowContentRunnable(private val tooltip: AutoInclineTooltip) : Runnable {
    override fun run() {
        tooltip.popupWindow.contentView.visibility = View.VISIBLE
    }
}
