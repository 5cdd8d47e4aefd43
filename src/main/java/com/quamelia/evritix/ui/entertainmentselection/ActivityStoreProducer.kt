/*
 * Yields the host activity's view-model store, so the resulting view models are scoped to the
 * activity rather than the fragment.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
