/*
 * Deferred action that, when invoked, shows the given error as a dismissable modal on the held
 * view.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.modal.ErrorModalType

private class PendingWorkoutCancelledModal(
    private val view: HomeContract.View,
    private val event : ErrorModalType
) : () -> Unit {

    override fun invoke() {
        view.showDismissableErrorModal(event)
    }

}
