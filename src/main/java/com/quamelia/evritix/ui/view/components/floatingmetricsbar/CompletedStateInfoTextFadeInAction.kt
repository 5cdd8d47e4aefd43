/*
 * Shows the info text and fades it in, undoing the INVISIBLE set by CompletedStateTransition;
 * CompletedStateMetricsAction hands it to animateChanges with the expand animation.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class CompletedStateInfoTextFadeInAction(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView
) : () -> Unit {
    override fun invoke() {
        binding.infoText.visibility = View.VISIBLE
        view.fadeIn(binding.infoText)
    }
}
