package com.quamelia.evritix.ui.view.components.floatingmetricsbar

/**
 * Action that forwards to [addFunction], ignoring its result.
 */
internal class AddFunctionAction(private val addFunction: () -> Boolean) : () -> Unit {
    override fun invoke() {
        // The Boolean result is discarded so this fits a () -> Unit slot.
        addFunction()
    }
}
