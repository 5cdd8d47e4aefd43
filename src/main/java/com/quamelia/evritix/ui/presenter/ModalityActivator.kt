/*
 * Makes the given modality active only if it is among the selected modalities; otherwise the call
 * changes nothing.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.MipModality

internal class ModalityActivator(
    private val modality : MipModality,
    private val presenter: HomePresenter
) : (List<MipModality>) -> Unit {

    override fun invoke(selectedModalities: List<MipModality>) {
        if (selectedModalities.contains(modality))
            presenter.productConnectionManager.setActiveModality(modality)
    }

}
