/*
 * Base for the console update step screens: it injects a view-model factory, shares one
 * ConsoleUpdateViewModel scoped to the host activity, and binds the host as the step listener
 * while attached.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel
import javax.inject.Inject

abstract class ConsoleUpdateFragment : BaseFragment() {
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity so every update step sees the same state
    protected val viewModel: ConsoleUpdateViewModel by activityViewModels { modelFactory }

    protected var listener: ConsoleUpdateFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachListener(context)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Throws at attach time so a host that cannot take step callbacks fails at once; onDetach
     * clears the reference again, which is why subclasses call it with ?.
     */
    private fun attachListener(context: Context) {
        if (context !is ConsoleUpdateFragmentListener) {
            throw RuntimeException("$context must implement ConsoleUpdateFragmentListener")
        }
        listener = context
    }
}
