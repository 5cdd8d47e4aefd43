package com.quamelia.evritix.ui.view.fragments

/**
 * Lets the home screen show or hide the filters entry of the modality picker bar.
 */
interface ModalityFilterListener {
    fun showFiltersLayout(showFiltersLayout: Boolean)
    fun showFiltersCount(showFiltersCount: Boolean)
}
