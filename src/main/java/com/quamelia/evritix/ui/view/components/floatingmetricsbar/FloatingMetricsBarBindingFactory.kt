/*
 * Inflates a new bar layout binding on each call. It uses the inflater from group.getInflater with
 * the group as parent, and attachToParent decides whether the root is added to the group.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.util.binding.getInflater

/**
 * Creates the binding for the [FloatingMetricsBarView] layout.
 */
class FloatingMetricsBarBindingFactory(
    private val group: ViewGroup,
    private val attachToParent: Boolean
) : () -> ViewBinding {
    override fun invoke(): ViewBinding =
        ViewFloatingMetricsBarBinding.inflate(group.getInflater(), group, attachToParent)
}
