/*
 * Forwards the selected modalities list unchanged to the success callback it was built with.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.MipModality

private class SelectedModalitiesDelivery(
    private val doOnSuccess: (List<MipModality>) -> Unit
) : (List<MipModality>) -> Unit {

    override fun invoke(selectedModalities: List<MipModality>) {
        doOnSuccess(selectedModalities)
    }

}
