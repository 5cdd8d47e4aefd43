/*
 * Begins the invisible-state sequence: hides the info text and gives animateChanges
 * InvisibleStateWidthAnimation, which narrows startBtn towards zero, and
 * InvisibleStateCollapseAction, which shows the stop headline, through onCollapsed in landscape.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.util.handleIn

internal class InvisibleStateTransition(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView,
    private val widthChange: Int
) : () -> Unit {
    override fun invoke() {
        binding.infoText.visibility = View.INVISIBLE
        view.animateChanges(
            InvisibleStateWidthAnimation(view, binding, widthChange),
            InvisibleStateCollapseAction(view, widthChange, binding)
        ).handleIn(view.animationRegistry)
    }
}
