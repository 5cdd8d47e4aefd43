package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class InvisibleStateCollapseAction(
    private val view: FloatingMetricsBarView,
    private val widthChange: Int,
    private val binding: ViewFloatingMetricsBarBinding
) : () -> Unit {
    override fun invoke() {
        // In portrait the listener is not called, so the message is shown at once, and settings
        // stays enabled; RecoveredNotStartedAction is what re-enables it.
        if (!view.isLandscape()) {
            InvisibleStateMessageAction(binding, view).invoke()
            return
        }
        view.onBarWidthChangedListener?.onCollapsed(widthChange, InvisibleStateMessageAction(binding, view))
        binding.settingsBtn.isEnabled = false
    }
}
