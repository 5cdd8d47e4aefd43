/*
 * Passes the already-paired flag straight through to the next action.
 */
package com.quamelia.evritix.ui.presenter

private class SimplerAccessStatusCallback(
    private val nextAction: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isAlreadyPaired: Boolean) {
        nextAction(isAlreadyPaired)
    }

}
