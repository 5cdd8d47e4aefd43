/*
 * Handles a machine pairing result by refreshing access status if access was not full before
 * pairing, then recording the result, then asking the view to check whether an OTA update is
 * needed.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.enums.MachineConnectionResult

internal class SlotlessPairingResultHandler(
    private val hasNotFullAccessBeforePairing: Boolean,
    private val presenter: HomePresenter
) : (MachineConnectionResult) -> Unit {

    override fun invoke(it: MachineConnectionResult) {
        if (hasNotFullAccessBeforePairing) {
            presenter.refreshAccessStatus()
        }

        presenter.updateMachineConnectionResult(it)

        // Skipped when the view is null.
        presenter.view?.checkIfOtaNeeded()
    }

}
