/*
 * Hooks around the bar's width changes, each given the change in pixels; the expand and collapse
 * hooks take an optional completion callback that does nothing by default.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

interface OnBarWidthChangedListener {

    fun beforeCollapse(widthChangePixels: Int)
    fun beforeExpanded(widthChangePixels: Int, completeCallback: () -> Unit = {})
    fun onCollapsed(widthChangePixels: Int, completeCallback: () -> Unit = {})
    fun orientationChanged(isPortrait: Boolean, widthChangePixels: Int)
}
