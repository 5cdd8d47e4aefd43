/*
 * Callback that receives a confirmed height in both inches and centimeters.
 */
package com.quamelia.evritix.ui.view.components

interface HeightClickListener {
    fun onHeightPickerClickOk(inches: Double, centimeters: Double)
}
