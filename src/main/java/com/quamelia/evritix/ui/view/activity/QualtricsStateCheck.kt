/*
 * Predicate over the app interaction state that returns true only for the one constant it compares
 * against and false for all others.
 */
package com.quamelia.evritix.ui.view.activity

import com.quamelia.evritix.managers.iteraction.InteractionHandler

private object QualtricsStateCheck : (InteractionHandler.AppInteractionsState) -> Boolean {
    override fun invoke(currentState: InteractionHandler.AppInteractionsState): Boolean =
        currentState == InteractionHandler.AppInteractionsState.QUALTRICS
}
