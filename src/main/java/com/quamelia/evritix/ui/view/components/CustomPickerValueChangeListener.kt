/*
 * Called with the new index and its string whenever a CustomPicker's selection changes.
 */
package com.quamelia.evritix.ui.view.components

interface CustomPickerValueChangeListener {
    fun changedValueTo(index: Int, value: String)
}
