package com.quamelia.evritix.ui.view.components.floatingmetricsbar

/**
 * No-op end callback for fading in.
 */
internal object FadeInNoOp : () -> Unit {
    /**
     * Used where a fade-in needs an end callback but nothing follows.
     */
    override fun invoke() = Unit
}
