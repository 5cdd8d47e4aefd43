/*
 * Lets a caller switch a screen's resize mode on or off with one boolean.
 */
package com.quamelia.evritix.ui.view.activity

interface ResizeMode {
    fun setResizeScreenMode(shouldResize: Boolean)
}
