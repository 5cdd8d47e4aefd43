/*
 * Yields the host activity's default view-model factory, so the fragment must be attached to an
 * activity when this is invoked.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
