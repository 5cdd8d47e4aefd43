/*
 * Shows the metrics container again; only visibility changes, so its alpha stays as earlier
 * actions left it.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class RecoveredActiveMetricsAction(
    private val binding: ViewFloatingMetricsBarBinding
) : () -> Unit {
    override fun invoke() {
        binding.metricsContainer.visibility = View.VISIBLE
    }
}
