package com.quamelia.evritix.ui.view.components

/**
 * Simple interface to listen for the ok click on the weight picker Dialog
 */
interface WeightClickListener {
    /**
     * Called once when the picker's OK button is pressed.
     */
    fun onWeightPickerClickOk(pounds: Double, kilograms: Double)
}
