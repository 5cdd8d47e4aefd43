/*
 * Starts the completed-state sequence: hides the info text, then gives animateChanges the
 * collapse-width animation and CompletedStateCollapseAction, which in landscape goes on through
 * onCollapsed to CompletedStateMetricsAction.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.util.handleIn

internal class CompletedStateTransition(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView,
    private val initialWidth: Int
) : () -> Unit {
    override fun invoke() {
        binding.infoText.visibility = View.INVISIBLE
        view.animateChanges(
            CompletedStateCollapseWidthAnimation(view, binding, initialWidth),
            CompletedStateCollapseAction(view, initialWidth, binding)
        ).handleIn(view.animationRegistry)
    }
}
