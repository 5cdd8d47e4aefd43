/*
 * Wraps a no-argument action; invoking this object simply runs it.
 */
package com.quamelia.evritix.ui.presenter

private class AccessRefreshContinuation(
    private val nextAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        nextAction()
    }

}
