package com.quamelia.evritix.ui.view.components.floatingmetricsbar

/**
 * No-op end callback for fading out.
 */
internal object FadeOutNoOp : () -> Unit {
    /**
     * Used where a fade-out needs an end callback but nothing follows.
     */
    override fun invoke() = Unit
}
