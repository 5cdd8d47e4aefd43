/*
 * Calls onOperationCompleted on the held bar view each time it is invoked.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

/**
 * Forwards to [FloatingMetricsBarView.onOperationCompleted] on [receiver].
 */
internal class OnOperationCompletedRef(private val receiver: FloatingMetricsBarView) :
    () -> Unit {
    override fun invoke() {
        receiver.onOperationCompleted()
    }
}
